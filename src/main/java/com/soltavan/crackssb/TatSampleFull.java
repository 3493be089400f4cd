/*
 * Shows one worked sample of a picture story, chosen by the int extra "key". The same index picks
 * the picture from TatSample.TatImages and the story and hint text from two local arrays whose
 * entries line up. The arrays hold four entries each, so key must be 0 to 3. Any other value
 * throws ArrayIndexOutOfBoundsException when the text is set.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class TatSampleFull extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tat_full);

		//method to catch keys from the tatsample class
		final Intent intent = getIntent();
		// Bundle.getInt returns 0 when "key" is absent, so a caller that sends no key gets the
		// first sample.
		Bundle bundle = intent.getExtras();
		// get tat picture by using intent key
		int key = bundle.getInt("key");

		ImageView img = (ImageView) findViewById(R.id.tatsampleimage);
		// The image array lives in TatSample and the texts live here, so the entry at each index
		// in TatSample.TatImages must match the story and description at that same index below.
		img.setImageResource(TatSample.TatImages[key]);
		
		// create text view to display stories and description
		TextView storyarea = (TextView) findViewById(R.id.tatstory);
		TextView displaydescription = (TextView) findViewById(R.id.tatdescription);

		// Instantiation of String arrays to store stories and descriptions
		String[] cstory = {"Raju is very close to his mother. He was very young when his mother got sick. His father was out of station and he was alone with his mother. He asked his mother to take rest while he took care of the houseold work. He also asked his mother about the medicines and went to the nearby drug store and got them. He ensured the medicines were given on time. He ordered some food from nearby restaurant and fed both his mother and himself. In two days his mother was well again. His mother was very proud of him as he was very responsible.", 
				"One day while Mohan was going to his college, he saw an accident where a motor car had hit a cyclist. Though the cyclist was not badly injured but still needed help. He immediately rushed to help the cyclist and with the help of nearby people, he put him in a taxi and send him to hospital. Mohan also took the phone number of the cyclists family and informed them about the accident and which hospital he was being sent. After this Mohan continued to his college and reched on time for the lecture.",
				"Rahul enjoys playing sports. He plays football with his friends daily in the evening on the street near his building. One day he decides to have a friendly match with his different group of friends. Next day he introduces the other team to his building freinds and they start the match. Initially he was losing to the opponent team but then he switched the position of his teammates according to the game and motivated them and finally won the match. He and his friends enjoyed a lot and decided to have more matches later.",
				"One fine day of summer Amit was out wiht his friends near the bank of a river enjoying a dip in the water. He was having fun with his freinds when he saw a small boy who was floating on a tyre tube struggling to catch fish.Suddenly the boy fell off the tube and started to drown. Amit immediately swam to the boy and brought him safely to the river bank. Fortunately the boy was fine and he thanked Amit for saving his life. Amit advised the boy to have an adult fish instead of him."};

		// Entry i gives the lesson and writing advice for story i in cstory. Adding a sample means
		// adding an entry at the same position in both arrays and in TatSample.TatImages.
		String[] cdescription = {"This story reflects responsibility and love towards mother. You can take any incident from your past where you have taken care of somebody and write a story about it. If a similar situation is asked in SRT you should mention the same.", 
				"This story reflects helpfull nature and presence of mind. The last sentence shows punctuality. You can relate this picture with some minor accidents you might have seen on the road and how you reacted to it, bringing out some of your OLQ's", 
				"This story reflects team management and cooperation with your teammates. If you have played at a professional level you should make a story about it and should also mention it in the achievement section of your PIQ", 
				"This story reflects courage. You can take any incident of your life relating to the picture and write a story in your own words. The story can be simple."};

		// bind story and description for the particular image
		storyarea.setText(cstory[key]);
		// For key 2, this shows the third image, the football match story and the teamwork
		// description.
		displaydescription.setText(cdescription[key]);

	}

}
