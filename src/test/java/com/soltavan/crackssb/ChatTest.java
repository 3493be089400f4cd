package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest
{
	private static void type(Object screen, int id, String text)
	{
		View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : Host.dialog().findViewById(id);
		((EditText) view).setText(text);
	}

	/** Home, Chat, the e-mail and Next: the screen that follows. */
	private static Activity chatAs(Activity home, String email)
	{
		Activity chat = Host.tap(home, "Chat");
		type(chat, R.id.email_user, email);
		return Host.tap(chat, "Next");
	}

	private static Activity register(Activity home, String email, String name, String password)
	{
		Activity register = Host.tap(chatAs(home, email), "Accept");
		type(register, R.id.display_name, name);
		type(register, R.id.password, password);
		return Host.tap(register, "Register and Chat");
	}

	private static String toast()
	{
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aNewEmailRegistersAndOpensTheChat()
	{
		Activity home = Host.launch(MainActivity.class);
		Activity register = chatAs(home, "cadet@example.com");
		assertTrue(register instanceof ChatRegister);
		assertTrue(Host.show(register).contains("will be stored on your device"));
		Host.tap(register, "Cancel");
		assertTrue(register.isFinishing());

		register = Host.tap(chatAs(home, "cadet@example.com"), "Accept");
		Host.tap(register, "Register and Chat");
		assertEquals("Please chose password", toast());
		type(register, R.id.password, "secret");
		Host.tap(register, "Register and Chat");
		assertEquals("Please chose display name", toast());
		type(register, R.id.display_name, "Chief Admin");
		Host.tap(register, "Register and Chat");
		assertEquals("Display name not allowed. Please chose another display name.", toast());

		type(register, R.id.display_name, "Vikram");
		Activity chat = Host.tap(register, "Register and Chat");
		assertTrue(chat instanceof ChatMain);
		assertEquals("Vikram", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
		assertTrue(Host.show(chat).contains("Thanks, that helps."));
	}

	@Test
	public void aKnownEmailSignsInWithItsPassword()
	{
		Activity home = Host.launch(MainActivity.class);
		chatAs(home, "");
		assertEquals("Please enter email", toast());
		register(home, "cadet@example.com", "Vikram", "secret");
		FirebaseAuth.getInstance().signOut();  // as leaving the chat does

		Activity welcome = Host.tap(chatAs(home, "cadet@example.com"), "Accept");
		assertTrue(welcome instanceof ChatWelcome);
		Host.tap(welcome, "Forgot password?");
		assertEquals("Password reset link has been sent to your email.", toast());

		type(welcome, R.id.password_welcome, "wrong");
		assertTrue(Host.tap(welcome, "Sign in and Chat") == welcome);
		assertEquals("The password is wrong.", toast());
		type(welcome, R.id.password_welcome, "secret");
		assertTrue(Host.tap(welcome, "Sign in and Chat") instanceof ChatMain);
	}
}
