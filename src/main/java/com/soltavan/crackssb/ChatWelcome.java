/*
 * Signs an existing chat account in, using the email passed from the previous screen and a typed
 * password, then opens ChatMain. Like registration, it first shows a non-cancelable consent dialog
 * whose Cancel button finishes the screen. The Start button trims the password into a field and
 * calls StartChat, which signs in through Firebase. On success, StartChat records login_status and
 * email in the CrackSSB_paid preferences. A forgot-password link sends a reset email to the same
 * address.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class ChatWelcome extends Activity {
    /**
     * email is set from the intent and password on each Start click; StartChat and its callback
     * read these fields.
     */
    public String password, email;
    private EditText pass_welcome;
    private FirebaseAuth firebaseAuth;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_welcome);

        final Button start = (Button) findViewById(R.id.chat_start_welcome);
        TextView em = (TextView) findViewById(R.id.user_email_welcome);
        TextView forgot_password = (TextView) findViewById(R.id.forgot_password);

        progressDialog = new ProgressDialog(this);

        pass_welcome = (EditText) findViewById(R.id.password_welcome);

        email = getIntent().getExtras().getString("email");
        em.setText(email);

        firebaseAuth = FirebaseAuth.getInstance();

        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No progress dialog is shown here; when the reset request finishes, the toast
                // shows either the success text or the exception message.
                firebaseAuth.sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Toast.makeText(ChatWelcome.this, task.isSuccessful() ? "Password reset link has been sent to your email."
                                : task.getException().getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                password = pass_welcome.getText().toString().trim();

                StartChat();
            }
        });

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.paid_dialog);
        dialog.setCancelable(false);
        TextView desc = (TextView) dialog.findViewById(R.id.dialog_desc);
        final Button no = (Button) dialog.findViewById(R.id.dialog_button_no);
        dialog.show();
        final Button yes = (Button) dialog.findViewById(R.id.dialog_button_yes);
        no.setText("Cancel");
        yes.setText("Accept");
        desc.setText("Your sensitive/personal information like email/password will be stored on your device and not on our servers. This information will be used to login each time you use the Chat feature.");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ChatWelcome.this.finish();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    private void StartChat() {
        // A password of only spaces is also caught here, because the click handler trims it first.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "Please enter your password", Toast.LENGTH_LONG).show();
        } else {
            progressDialog.setMessage("Signing in. Please Wait...");
            progressDialog.show();
            // Because the listener is tied to this activity, it is removed if the activity stops
            // before the task completes.
            firebaseAuth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                SharedPreferences settings = getSharedPreferences("CrackSSB_paid",
                                        MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putBoolean("login_status", true);
                                editor.putString("email", email);
                                // Removes any stored password entry while keeping the flag and
                                // email written above.
                                editor.remove("password");
                                editor.commit();

                                // Unlike registration, this passes no display_name extra and does
                                // not finish the screen, so pressing back from ChatMain returns
                                // here.
                                Intent chat = new Intent(ChatWelcome.this, ChatMain.class);
                                ChatWelcome.this.startActivity(chat);

                            } else {
                                Toast.makeText(ChatWelcome.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // Runs after either branch, so a failed sign-in leaves the form ready
                            // for another try.
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
    }
}
