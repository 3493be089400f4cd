/*
 * Entry screen of the chat flow: it takes an email and asks Firebase Authentication which sign-in
 * methods exist for it. When there are none, it routes to ChatRegister; otherwise it routes to
 * ChatWelcome, and either way it passes the address as the email extra. A progress dialog covers
 * the asynchronous lookup and is dismissed in the completion callback.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.SignInMethodQueryResult;

public class ChatNew extends Activity {

    private EditText email;
    /**
     * Captured on each click and read later by the completion callback to fill the next screen's
     * extra.
     */
    public String user_email;
    private FirebaseAuth firebaseAuth;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_new);

        TextView desc = (TextView) findViewById(R.id.chat_desc);
        Button userExists = (Button) findViewById(R.id.user_exists);
        email = (EditText) findViewById(R.id.email_user);
        firebaseAuth = FirebaseAuth.getInstance();
        progressDialog = new ProgressDialog(this);

        desc.setText("Welcome to Crack SSB Chat. You can chat live with others, discuss and share your knowledge or experience about the things that happen in SSB. Please enter your email address and click next.");

        userExists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_email = email.getText().toString();
                // An empty field stops here with a toast and makes no network call. The text is
                // not trimmed, so a field of only spaces passes this check.
                if (TextUtils.isEmpty(user_email)) {
                    Toast.makeText(ChatNew.this, "Please enter email", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.setMessage("Checking email");
                    progressDialog.show();

                    // No sign-in methods means the email is not registered yet
                    firebaseAuth.fetchSignInMethodsForEmail(user_email).addOnCompleteListener(new OnCompleteListener<SignInMethodQueryResult>() {
                        @Override
                        public void onComplete(Task<SignInMethodQueryResult> task) {
                            // A failed lookup shows the exception's message and starts no other
                            // screen.
                            if (task.isSuccessful()) {

                                // Example: a new address returns an empty list of size 0 and goes
                                // to registration, while an address that already has a password
                                // account returns a non-empty list and goes to the password
                                // screen.
                                if (task.getResult().getSignInMethods().size() == 0) {
                                    Intent reg = new Intent(ChatNew.this, ChatRegister.class);
                                    reg.putExtra("email", user_email);
                                    ChatNew.this.startActivity(reg);
                                    // overridePendingTransition is called right after
                                    // startActivity, which is where it must be called to affect
                                    // this transition.
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                } else {
                                    Intent welcome = new Intent(ChatNew.this, ChatWelcome.class);
                                    welcome.putExtra("email", user_email);
                                    ChatNew.this.startActivity(welcome);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } else {
                                Toast.makeText(ChatNew.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // Placed after both branches so the dialog closes whether the lookup
                            // succeeded or failed.
                            progressDialog.dismiss();
                        }
                    });

                }
            }
        });
    }
}
