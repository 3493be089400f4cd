/*
 * Shows the Instrument Battery Test guide, made of an intro, text for six flight instruments, and
 * two buttons that open InsbTest1 and InsbTest2Explanation. Each text ends with the numbered
 * heading of the next section, so every heading is carried by the view before it.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Insb extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insb);
		TextView heading=(TextView)findViewById(R.id.insbheading);
		TextView intro=(TextView)findViewById(R.id.insbintro);
		// There is one text view per instrument, each filled in the order the intro numbers them.
		TextView airspeed=(TextView)findViewById(R.id.airspeed);
		TextView horizon=(TextView)findViewById(R.id.horizon);
		TextView altimeter=(TextView)findViewById(R.id.altimeter);
		TextView turn=(TextView)findViewById(R.id.turn);
		TextView compass=(TextView)findViewById(R.id.compass);
		TextView climb_and_descend=(TextView)findViewById(R.id.climb_and_descend);
		Button test1=(Button)findViewById(R.id.test1);
		Button test2=(Button)findViewById(R.id.test2);
		heading.setText("Instrument Battery Test (INSB)");
		// The intro ends with the heading "1. Airspeed Indicator", and each later text ends with
		// the next heading in turn. Moving or removing one view in the layout therefore also moves
		// a heading, so keep the numbering in step when editing these strings.
		intro.setText("In INSB, the 6 basic instruments that you need to know and understand will be explained by the instructor. " +
				"Make sure you pay close attention to what he’s saying. " +
				"Don’t ever think of anything else, you might be missing a lot of clues and indirect solutions he’s offering. " +
				"Listen carefully and process whatever he’s explained to you and implement those in the test. " +
				"As simple as that.\n\n" +
				"Here are the instruments which they will explain you about.\n" +
				"1. Airspeed Indicator\n");
		// The example readings of 0 and 165 knots are given only in the text; this method sets no
		// image.
		airspeed.setText("As the name suggests, this instrument indicates the speed of the aircraft in the air. " +
				"It is graduated in miles per hour or kilometres per hour or in knots. " +
				"As shown in the diagram, it has a dial and a needle. " +
				"The needle moves clockwise as the speed increases and it indicates the speed of the aircraft. " +
				"Reading the instrument is exactly like that of the speedometer of a car. " +
				"For example, in the diagram below, the ASI is indicating a speed of 0 knots(left) and 165 knots(right). " +
				"Be careful to read the speed accurately.\n\n" +
				"2. Artificial Horizon and Altitude Indicator");
		horizon.setText("This instrument indicates whether the direction of the nose is pointing up or down. " +
				"You can determine if the aircraft is climbing or descending. " +
				"Also if the aircraft is rolling or banking (tilt of wings). " +
				"The blue color in the instrument indicates the sky and the brown indicates the ground, " +
				"when the artificial horizon is parallel to these, the aircraft is said to be flying parallel to the ground.\n\n" +
				"3. Altimeter");
		// Following the text, the altitude is the sum of both hands: 3 on the thousands dial and 5
		// on the hundreds dial give 3,000 + 500 = 3,500 feet.
		altimeter.setText("As the name suggests, this instrument measures the altitude of the aircraft. " +
				"Also note that, the altimeter measures the distance of the aircraft in the air above the sea level and not above the ground which the aircraft is passing through. " +
				"The instrument has basically 2 dials, one measuring in 100 feet and the other in 1000 feet, " +
				"so the total height is equal to the total combined value of the reading s shown on both the hands of the altimeter.\n\n" +
				"4. Turn Coordinator");
		turn.setText("This instrument indicates whether we are applying right amount of rudder in a turn. " +
				"The turn coordinator is actually two instruments in one.\n" +
				"The upper part of the instrument has a pointer that indicates whether the bank is proper, less or more than required. " +
				"This pointer shows the direction in which the aircraft is turning.\n"+
				"The lower part of the instrument in the turn coordinator is called an inclinometer. " +
				"The inclinometer shows whether use of rudder and aileron is coordinated. " +
				"If the ball in the liquid-filled glass tube moves outside of the center of the tube, the rudder and ailerons are not coordinated. " +
				"If the ball moves to the outside of the turn, the airplane is skidding(under turning). " +
				"If the ball moves to the inside of the turn, the airplane is slipping (over turning).\n\n" +
				"5 Compass");
		compass.setText("This instrument indicates the direction (also known as heading) in which the aircraft is flying and is indicated by the needle on the dial. " +
				"The dial is marked North, East, South, and West.\n\n" +
				"6. Climb and descend indicator");
		// This last text closes the sequence by introducing the worked examples that the two
		// buttons below open.
		climb_and_descend.setText("This instrument gives the rate at which aircraft gains or loose altitude. Unit will be in feet per minute. " +
				"The region where arrow is shown(left) is normal rate of climb and descend, and range above and below it is fast rate of climb and descend.\n\n" +
				"Here are some few examples from each test on how to read instrument and arrive at conclusion.\n");
		
		// Opens the first practice test, with no extras passed.
		test1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myintent =new Intent(Insb.this,InsbTest1.class);
				startActivity(myintent);
			}
			
		});
		
		// Opens InsbTest2Explanation, a different class from the one the first button opens, again
		// with no extras.
		test2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myintent =new Intent(Insb.this,InsbTest2Explanation.class);
				startActivity(myintent);
			}
			
		});
	}
	
}
