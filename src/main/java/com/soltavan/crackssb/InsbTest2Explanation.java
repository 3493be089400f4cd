/*
 * Text introduction to the aircraft heading and position identification test, with two buttons
 * leading onward. onCreate reuses the tat layout, relabels its two buttons, hides its tips section
 * and fills in the heading and intro text. The Samples button opens InsbTest2Samples and the
 * Practice button opens InsbTest2. This screen is not finished when they start, so Back returns to
 * it.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class InsbTest2Explanation extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout ids carry the tat prefix. Only the views looked up below are changed; every
        // other view keeps what the layout defines.
        setContentView(R.layout.tat);
        
        TextView intro=findViewById(R.id.tatintro);
        TextView heading=findViewById(R.id.tatheading);
        TextView tip=findViewById(R.id.tattips);
        TextView tip_heading=findViewById(R.id.tattipheading);
        Button sample=findViewById(R.id.tatsample);
    	Button practice=findViewById(R.id.tatpractice);
    	
    	// Leading and trailing spaces widen the button labels.
    	sample.setText("  Samples  ");
    	practice.setText("  Practice  ");
    	
        // GONE, unlike INVISIBLE, takes the tips views out of the layout, so they leave no empty
        // gap.
        tip.setVisibility(View.GONE); 	
        tip_heading.setVisibility(View.GONE);
        
    	heading.setText("Aircraft heading and position identification test");
    	intro.setText("Two Instruments(Compass and Attitude indicator) as well as the Silhouette (Shape)" +
    			" of the aircraft will give given, the candidate has to choose from options. It consist of" +
    			" 60 questions which is to be answered in 20 min.\n\n" +
    			"First you will be explained about compass like,\n" +
    			"\u25CF North(0 degree), NE(45), E(90), SE(135), S(180), SW(225)," +
    			" W(270), NW(315) etc.\n" +
    			"Then identification of aircraft like,\n" +
    			"\u25CF Climbing up(elevating), Descending(moving down).\n" +
    			"\u25CF Nose(painted white), Black dot(tail), Top, Belly, Wings, Tail\n\n" +
    			"Now, once he has explained to you the various portions of the plane, he'd show you" +
    			" the different positions that the plane travels (the different directions mentioned earlier)." +
    			" Remember some points very well :\n" +
    			"\u25CF If you see the nose of the plane, the plane is coming towards you and it is taken as moving towards south.\n" +
    			"\u25CF If you see the black dot of the plane, the plane is going away from you and it is taken as moving towards north.\n" +
    			"\u25CF If you see the plane moving in such a way that the nose is to your right and tail to your left, than" +
    			" the direction is taken as moving towards east.\n" +
    			"\u25CF If you see the plane moving in such a way that the nose is to your left and tail to your right, than" +
    			" the direction is taken as moving towards west.\n" +
    			"Now, when the direction has been identified the next observation has to be the ascent/descent.\n\n" +
    			"For East-West movement \n" +
    			"\u25CF If the nose is at a lower horizontal level than the tail, than the plane is surely losing height or descending.\n" +
    			"\u25CF If the nose is at a higher horizontal level than the tail, than the plane is surely gaining height or ascending.\n\n" +
    			"For North-South movement \n" +
    			"North (you see the black dot or the tail):\n" +
    			"\u25CF If you see the belly of the plane, than the plane is losing height.\n" +
    			"\u25CF If you see the entire top portion of the plane than the plane is gaining height.\n" +
    			"South (you see the nose):\n" +
    			"\u25CF If you see the belly of the plane, than the plane is gaining height or ascending.\n" +
    			"\u25CF If you see the top of the plane, than its losing height or descending.\n\n" +
    			"The same information can be extended to identify movement in NW, NW, NE, SE, SW directions.\n" +
    			"The candidates that come out as successful in the written test are taken for machine testing.\n" +
    			"Here are some few samples on how to read instrument and arrive at conclusion " +
    			"\n\n");
    	// Each click starts a new activity instance. The Intent carries no extras, so the target
    	// screen reads nothing from it.
    	sample.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(InsbTest2Explanation.this,InsbTest2Samples.class);
        		startActivity(i);
			}
		});
        practice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// InsbTest2 sets its own page state in onCreate, so each launch starts at question
				// 1.
				Intent i=new Intent(InsbTest2Explanation.this,InsbTest2.class);
        		startActivity(i);
			}
		});
    }
}
