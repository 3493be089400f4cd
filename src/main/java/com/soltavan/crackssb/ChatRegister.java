/*
 * Registers a new chat account for the email passed in by the previous screen, then signs in, sets
 * the display name and opens ChatMain. onCreate first shows a non-cancelable consent dialog:
 * Cancel finishes the activity, and Accept only closes the dialog. The Start button copies the
 * password and display name into fields and calls registerUser. registerUser validates them and
 * chains account creation, sign-in and a profile update through Firebase tasks, recording
 * login_status and email in the CrackSSB_paid preferences on success.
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
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

public class ChatRegister extends Activity {

    /**
     * Filled from the intent and the input fields before registerUser runs; the task callbacks
     * read these fields, not the views.
     */
    public String email, password, display_name;
    private EditText pass;
    private EditText disp_name;

    private FirebaseAuth firebaseAuth;
    private FirebaseUser user;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_register);

        final Button start = (Button) findViewById(R.id.chat_start);
        TextView em = (TextView) findViewById(R.id.user_email);

        disp_name = (EditText) findViewById(R.id.display_name);
        pass = (EditText) findViewById(R.id.password);

        firebaseAuth = FirebaseAuth.getInstance();

        // The caller must supply an email extra; when an intent carries no extras at all,
        // getExtras returns null and this line throws.
        email = getIntent().getExtras().getString("email");
        em.setText(email);

        progressDialog = new ProgressDialog(this);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the password is trimmed; the display name keeps any surrounding spaces.
                password = pass.getText().toString().trim();
                display_name = disp_name.getText().toString();

                registerUser();
            }
        });

        // The dialog appears as soon as the screen is created and cannot be closed with back or an
        // outside touch, so the user must press one of its two buttons before using the form.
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
                ChatRegister.this.finish();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Checks run in order: empty password, then empty display name, then any name containing admin
     * in any letter case, such as Admin or xADMINx. Each failure shows a toast and makes no
     * network call.
     */
    private void registerUser() {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "Please chose password", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(display_name)) {
            Toast.makeText(this, "Please chose display name", Toast.LENGTH_LONG).show();
        } else if (display_name.toLowerCase().contains("admin")) {
            Toast.makeText(this, "Display name not allowed. Please chose another display name.", Toast.LENGTH_LONG).show();
        } else {
            progressDialog.setMessage("Registering and checking display name availability. Please Wait...");
            progressDialog.show();
            // The first listener only reports the creation result, and onSuccessTask runs the
            // sign-in only if creation succeeded. The sign-in task then feeds the final listener.
            // If creation fails, the chained task fails with the same exception, so the final
            // listener shows that message too.
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                Toast.makeText(ChatRegister.this, "Registered successfully ", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ChatRegister.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    })
                    .onSuccessTask(new SuccessContinuation<AuthResult, AuthResult>() {
                        @Override
                        public Task<AuthResult> then(AuthResult result) {
                            return firebaseAuth.signInWithEmailAndPassword(email, password);
                        }
                    })
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Reached only after sign-in succeeded, so the current user is the
                                // account just created.
                                user = firebaseAuth.getCurrentUser();
                                UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder().setDisplayName
                                        (display_name).build();
                                // The profile update is not awaited; ChatMain receives the display
                                // name as an intent extra instead of reading it back from the
                                // profile.
                                user.updateProfile(profileUpdates);

                                SharedPreferences settings = getSharedPreferences("CrackSSB_paid",
                                        MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putBoolean("login_status", true);
                                editor.putString("email", email);
                                // Removes any stored password entry while keeping the login flag
                                // and email just written.
                                editor.remove("password");
                                // commit writes synchronously, so these values are saved before
                                // ChatMain is started.
                                editor.commit();

                                Intent chat = new Intent(ChatRegister.this, ChatMain.class);
                                chat.putExtra("display_name", display_name);
                                ChatRegister.this.startActivity(chat);
                                // Finishing removes this form from the back stack, so pressing
                                // back from ChatMain does not return to it.
                                ChatRegister.this.finish();
                            } else {
                                Toast.makeText(ChatRegister.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies this screen's own pair of slide animations to the back transition after the
        // superclass finishes the activity.
        overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
    }
}
