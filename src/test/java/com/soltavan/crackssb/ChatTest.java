/*
 * Robolectric tests that walk the chat from the home list: entering an e-mail, registering or
 * signing in, reading and sending messages, and the menu actions for the name, the password, the
 * account and chat deletion. The helpers drive the screens through Host by tapping labels and
 * typing into fields, and they read toasts through ShadowToast. They write other users' messages
 * straight into the Firebase database under the Chat node, keyed by a timestamp to the second.
 * Each test starts from MainActivity and checks screen text, toasts, account state, and whether a
 * password was left in the CrackSSB_paid preferences.
 */
package com.soltavan.crackssb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest
{
	/** Types into the field of the screen, or of the dialog in front when the screen is null. */
	private static void type(Activity screen, int id, String text)
	{
		// The menu tests pass a null screen so the field is looked up in the dialog that the menu
		// item opened.
		View view = screen != null ? screen.findViewById(id) : Host.dialog().findViewById(id);
		((EditText) view).setText(text);
	}

	/** Home, Chat, the e-mail and Next: the screen that follows. */
	private static Activity chatAs(Activity home, String email)
	{
		// Which screen follows Next depends on the e-mail: a new address reaches ChatRegister and
		// a known one ChatWelcome, each after its storage notice is accepted.
		Activity chat = Host.tap(home, "Chat");
		type(chat, R.id.email_user, email);
		return Host.tap(chat, "Next");
	}

	private static Activity register(Activity home, String email, String name, String password)
	{
		// Accept answers the storage notice on the screen that follows Next; the tap leaves that
		// same screen in front.
		Activity register = Host.tap(chatAs(home, email), "Accept");
		type(register, R.id.display_name, name);
		type(register, R.id.password, password);
		return Host.tap(register, "Register and Chat");
	}

	/** Whether the app keeps the account's password on the device. */
	private static boolean keepsPassword(Activity screen)
	{
		// These are the same preferences that hold the purchase flag. A password key stored there
		// would fail the checks after registering, signing in and changing the password.
		return screen.getSharedPreferences("CrackSSB_paid", Context.MODE_PRIVATE).contains("password");
	}

	private static String toast()
	{
		// Only the newest toast is read, so each check must come straight after the action that
		// raised it.
		return ShadowToast.getTextOfLatestToast();
	}

	private static void send(Activity chat, String text)
	{
		type(chat, R.id.new_message, text);
		chat.findViewById(R.id.chat_send).performClick();
		// Pending work runs here so the sent message is on screen before the caller reads it.
		Host.idle();
	}

	private static int sendArt(Activity chat)
	{
		// Returns the drawable resource the send button shows. The chat test expects send while
		// the field holds text and send_deactive while it is empty.
		return shadowOf(((ImageButton) chat.findViewById(R.id.chat_send)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aNewEmailRegistersAndOpensTheChat()
	{
		Activity home = Host.launch(MainActivity.class);
		Activity register = chatAs(home, "cadet@example.com");
		assertTrue(register instanceof ChatRegister);
		assertTrue(Host.show(register).contains("will be stored on your device"));
		// Cancel on the storage notice finishes the whole registration screen, not just the
		// notice.
		Host.tap(register, "Cancel");
		assertTrue(register.isFinishing());

		register = Host.tap(chatAs(home, "cadet@example.com"), "Accept");
		Host.tap(register, "Register and Chat");
		// The checks run in a fixed order, each with its own toast: password first, then display
		// name, then the rule against a reserved name.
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
		assertFalse(keepsPassword(chat));
		// The new chat opens with the messages already in the database, one of which ends in this
		// text.
		assertTrue(Host.show(chat).contains("Thanks, that helps."));
	}

	@Test
	public void aKnownEmailSignsInWithItsPassword()
	{
		Activity home = Host.launch(MainActivity.class);
		// An empty e-mail stops at a toast, and the screen it returns is not used.
		chatAs(home, "");
		assertEquals("Please enter email", toast());
		register(home, "cadet@example.com", "Vikram", "secret");
		FirebaseAuth.getInstance().signOut();  // as leaving the chat does

		Activity welcome = Host.tap(chatAs(home, "cadet@example.com"), "Accept");
		assertTrue(welcome instanceof ChatWelcome);
		Host.tap(welcome, "Forgot password?");
		assertEquals("Password reset link has been sent to your email.", toast());

		type(welcome, R.id.password_welcome, "wrong");
		// A wrong password keeps the welcome screen in front. assertSame holds because the tap
		// returns the screen it was given when nothing new starts.
		assertSame(welcome, Host.tap(welcome, "Sign in and Chat"));
		assertEquals("The password is wrong.", toast());
		type(welcome, R.id.password_welcome, "secret");
		Activity chat = Host.tap(welcome, "Sign in and Chat");
		assertTrue(chat instanceof ChatMain);
		assertFalse(keepsPassword(chat));
	}

	/** A message that another user wrote at that time. */
	private static void post(Calendar time, String text)
	{
		// The keys match what the chat screen shows for each message: the body and the writer's
		// name.
		Map<String, Object> message = new HashMap<String, Object>();
		message.put("Text", text);
		message.put("Display Name", "Kiran");
		// The key is the time to the second, so a second setValue within the same second replaces
		// the first at that key.
		FirebaseDatabase.getInstance().getReference().child("Chat")
				.child(new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(time.getTime())).setValue(message);
	}

	@Test
	public void theChatShowsTheLastMessagesAndSendsReplies() throws InterruptedException
	{
		Activity home = Host.launch(MainActivity.class);
		Calendar day = Calendar.getInstance();
		// Message 0 is posted at midnight yesterday and the day then moves forward once. Messages
		// 1 to 17 therefore fall at 00:00:01 to 00:00:17 today, 18 posts in all.
		day.add(Calendar.DATE, -1);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		for (int i = 0; i < 18; i++) {
			day.set(Calendar.SECOND, i);
			post(day, "Message " + i);
			if (i == 0)
				day.add(Calendar.DATE, 1);
		}

		Activity chat = register(home, "cadet@example.com", "Vikram", "secret");
		String shown = Host.show(chat);
		// The older seeded message is gone while Message 0 and Message 17 show, so only the latest
		// messages are listed. Rows read name, then Today, Yesterday or a full date, then the
		// reply header and the body.
		assertFalse(shown.contains("Is the screening test"));
		assertTrue(shown.contains("- Arjun 02-Mar-2019 at 06:05 PM Meera  Yes, the OIR test and the PP&DT come first. Thanks, that helps.\n"));
		assertTrue(shown.contains("- Kiran Yesterday at 12:00 AM Message 0\n"));
		assertTrue(shown.contains("- Kiran Today at 12:00 AM Message 17\n"));
		assertTrue(shown.contains("Crack SSB\n1\n"));

		ListView list = (ListView) chat.findViewById(R.id.chat_list);
		// A long press on row 1 starts a reply to that message, and its author shows in the reply
		// bar.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		assertTrue(Host.show(chat).contains("Arjun\n"));
		assertEquals(R.drawable.send_deactive, sendArt(chat));
		type(chat, R.id.new_message, "All the best");
		assertEquals(R.drawable.send, sendArt(chat));
		Thread.sleep(1000 - System.currentTimeMillis() % 1000);  // another user writes in the same second
		post(Calendar.getInstance(), "Who has the interview today?");
		send(chat, "All the best");
		shown = Host.show(chat);
		assertTrue(shown.contains(" Who has the interview today?\n"));
		assertTrue(shown.contains("- Vikram Today at "));
		// The sent row carries the quoted author and text ahead of the new text. Afterwards the
		// reply bar is gone and the empty field turns the send art back to inactive.
		assertTrue(shown.contains(" Arjun  Thanks, that helps. All the best\n"));
		assertEquals(View.GONE, chat.findViewById(R.id.reply_layout).getVisibility());
		assertEquals(R.drawable.send_deactive, sendArt(chat));
	}

	@Test
	public void theChatKeepsItsMessagesWhenPausedAndShowsEachOnceWhenOpenedAgain()
	{
		Host.launch(MainActivity.class);
		FirebaseAuth auth = FirebaseAuth.getInstance();
		auth.createUserWithEmailAndPassword("cadet@example.com", "secret");
		auth.signInWithEmailAndPassword("cadet@example.com", "secret");
		Intent intent = new Intent().putExtra("display_name", "Vikram");
		// The screen is built directly with the display_name extra after signing in through
		// FirebaseAuth, skipping the home and sign-in screens.
		ActivityController<ChatMain> chat = Robolectric.buildActivity(ChatMain.class, intent).setup();
		Host.idle();
		chat.pause().resume();  // a system dialog in front for a moment
		assertTrue(Host.show(chat.get()).contains("Thanks, that helps."));

		chat.pause().stop().destroy();  // leaving: the chat finishes itself when stopped
		// The test signs in again because leaving the chat signs the account out, as the second
		// test notes.
		auth.signInWithEmailAndPassword("cadet@example.com", "secret");
		chat = Robolectric.buildActivity(ChatMain.class, intent).setup();
		Host.idle();
		send(chat.get(), "Good luck everyone");
		String shown = Host.show(chat.get());
		// Equal first and last indexes mean the sent text shows exactly once in the reopened chat.
		assertEquals(shown.indexOf("Good luck everyone"), shown.lastIndexOf("Good luck everyone"));
	}

	@Test
	public void theMenuChangesTheAccountAndOnlyTheAdminDeletesChat()
	{
		Activity home = Host.launch(MainActivity.class);
		Activity chat = register(home, "cadet@example.com", "Vikram", "secret");
		shadowOf(chat).clickMenuItem(R.id.change_name);
		type(null, R.id.change_display_name, "Ravi");
		Host.tap(chat, "Confirm");
		assertEquals("Display name changed.", toast());
		send(chat, "Hello");
		// Messages sent after the change carry the new name.
		assertTrue(Host.show(chat).contains("- Ravi Today at "));

		shadowOf(chat).clickMenuItem(R.id.change_pass);
		type(null, R.id.change_password, "newpass");
		Host.tap(chat, "Confirm");
		assertEquals("Password has been changed.", toast());
		assertFalse(keepsPassword(chat));
		// The new password must work against the account itself, not only on this screen.
		assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("cadet@example.com", "newpass").isSuccessful());

		// An ordinary account is refused by toast. Deleting the account finishes the chat, and the
		// same e-mail then counts as new again.
		shadowOf(chat).clickMenuItem(R.id.del_chat);
		assertEquals("Access denied. Only ADMIN can delete chat.", toast());
		shadowOf(chat).clickMenuItem(R.id.del_account);
		Host.tap(chat, "Confirm");
		assertEquals("Account deleted.", toast());
		assertTrue(chat.isFinishing());
		Activity register = chatAs(home, "cadet@example.com");
		assertTrue(register instanceof ChatRegister);
		Host.tap(register, "Cancel");

		chat = register(home, "admin@example.com", "Major", "secret");
		shadowOf(chat).clickMenuItem(R.id.del_chat);
		// Given this date, the earlier seeded message is gone and the later reply stays, so
		// deletion removes messages older than the date entered.
		type(null, R.id.date_delete, "2019-03-01");
		Host.tap(chat, "Delete");
		assertEquals("Chat deleted.", toast());
		// A freshly built ChatMain reads the database again, so the check sees what is stored
		// rather than what the old screen still lists.
		String shown = Host.show(Robolectric.buildActivity(ChatMain.class).setup().get());
		assertFalse(shown.contains("Is the screening test"));
		assertTrue(shown.contains("Thanks, that helps."));
	}
}
