/*
 * Shows the Group Planning Exercise introduction. onCreate fills the heading and a long fixed
 * intro text into the gpe layout and wires two buttons, one opening the worked example screen and
 * one the practice screen. Nothing is read from the intent or preferences, and no ads are loaded
 * here.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GPE extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gpe);
		// All four views must exist in the gpe layout; findViewById returns null for a missing id,
		// and the setText or listener calls below would then throw.
		TextView heading=(TextView)findViewById(R.id.gpeheading);
		TextView intro=(TextView)findViewById(R.id.gpeintro);
		Button example=(Button)findViewById(R.id.gpeexample);
		Button practice=(Button)findViewById(R.id.gpepractice);
		// The leading and trailing spaces stay in the label and pad the text inside each button.
		example.setText("  Example  ");
		practice.setText("  Practice  ");
		heading.setText("Group Planning Exercise");
		// One string holds the whole text: blank lines separate the stages and sections, and
		// escaped bullet characters start the items under How To Write. Changing the wording means
		// editing this literal, because no string resource is used here.
		intro.setText("In this test you will be shown a model which will consist of certain problems. This test will be commenced in five stages which are as follow: \n\nSTAGE 1:\n GTO explains only once various features of the model laying on the ground, he will tell you about the marks, direction, scale and other features of the model. \n\nSTAGE 2:\nGTO reads a story connected with the model laying on ground, the story has certain problems in it like a person who is injured or any unsocial element mixing poison in water tank and so on. Doubts are to be cleared at the end of the stage.\n\nSTAGE 3:\nyou will be given the story card (same from which GTO read the story in Stage 2) to read for 5 Minutes and thereafter the card is collected from you, doubts if any are to be cleared at the end.\n\nSTAGE 4:\nAfter collecting the Story card from you, you will be provided with a sheet of paper and in that sheet of paper you have to write your individual solution in 10 Minutes and thereafter the sheet will be taken back from you.\n\nSTAGE 5:\nIn the Final Stage the candidates are required to discuss among them the solution for approx 15 Minutes, make a group plan and one of the candidates among the group (you have to decide among yourself who will give the group plan) will get up and give the group plan to the GTO with the help of a pointer.\n\n\nNOTE:\nThere will always be four problems in the model. One will be of a serious nature like a man bleeding profusely or a person is unconscious. Such problem is to be given first priority. Then there will be a problem which would involve life of a number of people, such problem are given second priority. There will be a problem were an individual persons life will be at threat but at a later time, such problem are given third priority. Finally there will be a small problem like life jacket/camera is left behind or cattle have strayed into the jungle etc, such problem should be given last priority but DO NOT ignore it. There will be no communication facilities available. \n\n\nHow To Write:\n\u25cf First write all problems priority wise.\n\u25cf Divide the group into teams and assing task to each team keeping in mind of the time and distance given in the model.\n\u25cf Use the resources (the ones which are hidden) like if it is a highway or a metal road then you can assume there will be vehicels and you can take their help. \n\u25cf After writing the solution, you have to mention that group will gather at a point and proceed with the activity that you had initially come for.\n\u25cf Read the example to get an idea on how to write the solution.\n");
		example.setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Explicit intent with no extras, so gpeexample receives nothing from this
						// screen except the launch.
						Intent intent=new Intent(GPE.this,gpeexample.class);
						startActivity(intent);
						
					}
				}
				);
		practice.setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Same pattern as the example button, targeting GpePractice instead.
						Intent intent=new Intent(GPE.this,GpePractice.class);
						startActivity(intent);
						
					}
				}
				);
		
	}

}
