/*
 * Shows one of six fixed sets of numbered situation prompts, chosen by the int extra
 * "srtposition", and times the reading against a thirty-minute limit. Start reveals the scrolling
 * text and starts a Chronometer. Pause stops the clock behind a modal dialog, and Resume shifts
 * the clock's base so that paused time is skipped. A timer bar slides in on each scroll and slides
 * out three seconds later through the shared hide Runnable, while the tick Runnable refreshes the
 * clock text each second even when the bar is gone. After thirty counted minutes,
 * onChronometerTick stops the clock, plays a buzzer and disables the pause button, which also ends
 * the tick loop; an interstitial ad is requested at creation and shown from onStop once it has
 * loaded.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The activity is its own scroll listener, fed by srt after onCreate registers it, and its own
 * chronometer tick listener, registered at the end of onCreate. Several pieces of shared state
 * link the callbacks: the ifpaused flag, the clickable state of pausesrt, the chronometer base and
 * the bar's visibility. The click handlers, the Runnables and both listener methods all run on the
 * UI thread; the only exception is the short-lived threads that onScrollChanged starts.
 */
public class SrtPractice extends Activity implements ScrollViewListener, Chronometer.OnChronometerTickListener{
	
	/**
	 * Holds the prompt text. It stays hidden until Start makes it visible, and from then on each
	 * change in its scroll position calls onScrollChanged, which slides the timer bar back into
	 * view.
	 */
	private ObservableScrollView srt;
	/**
	 * The container for the timer bar. It serves as the target for postDelayed, so the tick and
	 * hide Runnables run on the UI thread even when a background thread posts them. Several paths
	 * switch it between VISIBLE and GONE: Start, Pause, Resume, scrolling and time up.
	 */
	private LinearLayout bar;
	/**
	 * The session clock. Its base is set to the moment Start is pressed and is moved forward on
	 * each Resume, so the elapsed real time minus the base equals the counted time that
	 * onChronometerTick compares against thirty minutes.
	 */
	private Chronometer timer; 
	/**
	 * The pause button. Besides opening the pause dialog, its clickable state serves as the
	 * "session not yet over" signal. The tick Runnable keeps rescheduling itself only while the
	 * button is clickable, and the time-up branch runs only while it is clickable.
	 * setOnClickListener in onCreate makes it clickable, and time up switches that off.
	 */
	Button pausesrt;
	private TextView srttext;
	/**
	 * The SystemClock.elapsedRealtime value recorded when Pause is clicked. Resume subtracts it
	 * from the current time to find how long the clock stood still. Any later Pause overwrites it.
	 */
	private long lastPause;
	/**
	 * The media player for the time-up sound. onResume replaces this reference with a fresh player
	 * each time, and onPause releases whichever player it currently holds.
	 */
	private MediaPlayer buzzer;
	final Context context=this;
	/**
	 * True from the pause click until Resume. The scroll-started hide thread and tick read it.
	 */
	private boolean ifpaused=false;
	/**
	 * An interstitial ad. It is created and asked to load once in onCreate, and onStop displays it
	 * only if loading has already finished by then.
	 */
	InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The base activity's onCreate must run before setContentView, and the layout must be
		// inflated before any findViewById lookup below can find its views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.srtpractice);
		// Hides the home icon in the action bar. getActionBar returns null if the theme has no
		// action bar, and this call would then throw.
		getActionBar().setDisplayShowHomeEnabled(false);
		// The ad unit id has to be set before any ad is loaded, which is why
		// requestNewInterstitial runs only after setAdUnitId.
		mInterstitialAd=new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// Starting the load here gives the ad the whole session to arrive, so that it may already
		// be loaded when onStop checks it.
		requestNewInterstitial();
		
		// These lookups depend on the srtpractice layout set just above. startsrt is final because
		// the anonymous click listener below refers to it.
		srttext=(TextView)findViewById(R.id.srtpractice);
		srt=(ObservableScrollView)findViewById(R.id.srtscroll);				
		final Button startsrt=(Button)findViewById(R.id.start);				
		pausesrt=(Button)findViewById(R.id.pausestr);	
		bar=(LinearLayout)findViewById(R.id.timerbar);
		timer=(Chronometer)findViewById(R.id.srttimer);
		
			
		
		// Starts the session. It hides the Start button, shows the prompts, zeroes and starts the
		// clock, and queues the first tick and the first hide. Each later tick then schedules the
		// next one.
		startsrt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View Start) {
				// The fade-out plays on the button while it is set to GONE in the same step.
				Animation fadeout=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout);
	        	startsrt.setAnimation(fadeout);
	        	// Making the button unclickable and then GONE means it cannot be pressed again. A
	        	// second press would reset the base and begin another tick chain running alongside
	        	// the first.
	        	startsrt.setClickable(false);
	        	startsrt.setVisibility(View.GONE);
	        	srt.setVisibility(View.VISIBLE);
	        	// Setting the base to the current elapsed real time makes the clock read 0:00 and
	        	// makes the thirty-minute test measure time from this moment.
	        	timer.setBase(SystemClock.elapsedRealtime());
	        	timer.start();
	        	// The first tick comes one second after Start, and each tick reposts itself for as
	        	// long as the pause button stays clickable. That gives one chain of refreshes per
	        	// second for the whole session.
	        	bar.postDelayed(tick,1000);
	        	// The bar stays visible for three seconds after Start and then slides up through
	        	// the shared hide Runnable.
	        	bar.postDelayed(hide,3000);
			}
		});
		
		// Pause freezes the clock and shows a dialog that cannot be cancelled. Its Resume button
		// is the only way back to a running clock.
		pausesrt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View pause) {
				// The flag is set before anything else, so that a tick or a scroll thread running
				// later in this pause sees it and leaves the clock text and the bar alone.
				ifpaused=true;
				// A hide still queued from Start or Resume would fold the bar during the pause.
				bar.removeCallbacks(hide);
				// The pause moment is taken before stop() so that Resume's shift measures the full
				// time the clock stood still.
				lastPause=SystemClock.elapsedRealtime();
				timer.stop();
	        	// The bar is forced visible so that the frozen time can be seen while the dialog
	        	// is open, even if a hide had already folded it away.
	        	bar.setVisibility(View.VISIBLE);
	        	// A new dialog is built on each Pause, using the same paused_dialog layout that
	        	// the time-up dialog also uses. The two are told apart only by the texts set on
	        	// its title and button.
	        	final Dialog dialog=new Dialog(SrtPractice.this);
	        	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        	dialog.setContentView(R.layout.paused_dialog);
	        	// Because the dialog is not cancelable, the back key and taps outside it do not
	        	// close it. Resume is therefore the only path that clears ifpaused and restarts
	        	// the clock.
	        	dialog.setCancelable(false);
	        	TextView paused=(TextView)dialog.findViewById(R.id.paused);
	        	paused.setText("PAUSED");
	        	dialog.show();
	        	// findViewById on a dialog searches the content view set above, so the button is
	        	// found whether or not show has already run.
	        	Button resume=(Button)dialog.findViewById(R.id.dialogbutton);
	        	resume.setText("Resume");
	        	resume.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View resume) {
						// shift the base forward by the time spent paused
						timer.setBase(timer.getBase()+(SystemClock.elapsedRealtime()-lastPause));
	                	// Restarting after the base shift means the first displayed value already
	                	// leaves out the pause.
	                	timer.start();
	                	dialog.dismiss();
	                	// The flag is cleared only after the clock is running again, so the next
	                	// tick refresh shows the shifted time.
	                	ifpaused=false;
	                	// A new hide is queued because Pause removed any pending one and left the
	                	// bar showing.
	                	bar.postDelayed(hide,3000);
					}
				});				
			}
		});
		
		// After this call, each scroll of the prompt text reaches onScrollChanged below.
		srt.setScrollViewListener(this);
		
		
		// Six prompt sets, indices 0 to 5. Each is one long string of numbered situations
		// separated by blank lines and starts with three newlines. The whole chosen string goes
		// into a single TextView inside the scroll view.
		String srtpractice[]=new String[]{"\n\n\n"
				+"1. He was appointed Capt of basketball team but other players revolted against his appointment. He......\n\n"
				+"2. While traveling by train he goes to toilet. On his return to his seat he finds his briefcase missing. He......\n\n"
				+"3. He receives conflicting orders from his two superior officers. He......\n\n"
				+"4. While he discusses his view point others do not listen to him carefully. He......\n\n"
				+"5. An epidemic has spread in the village due to poor hygiene condition. He......\n\n"
				+"6. He notices a car moving with high speed running over a child on the road. He......\n\n"
				+"7. A fellow passenger has fallen from a running train. He......\n\n"
				+"8. He makes a silly mistake and his friends points it out.. He......\n\n"
				+"9. His parents wants him to marry a wealthy and less educated girl, but he has already found a suitable educated girl for himself. He......\n\n"
				+"10. He hears his neighbors screaming thief-thief at mid night. He......\n\n"
				+"11. A fellow passenger in the train objects to his smoking being an offense in public place. He......\n\n"
				+"12. He reached home from office and saw his house on fire. He......\n\n"
				+"13. While he was going up in a lift the electric power supply failed. He......\n\n"
				+"14. He was going to Delhi for an interview but realize after one hour that he has boarded a wrong train. He......\n\n"
				+"15. While he was hosting a dinner to his friends in a hotel, he realize that he has forgotten his wallet at home. He......\n\n"
				+"16. His friends came to borrow the book from which he was preparing for next morning paper. He......\n\n"
				+"17. He was appointed to supervise evening games in the college but he was staying far away. He......\n\n"
				+"18. He proposed to invite a political leader to preside over the annual day celebration but other were against it. He......\n\n"
				+"19. His parents were insisting on his early marriage but he wanted to take a job. He......\n\n"
				+"20. He had undergone a major surgical operation but there was no one to look after. He......\n\n"
				+"21. He realize that his seniors were giving step motherly treatment to him. He......\n\n"
				+"22. He was going to attend the SSB interview. On reaching the railway station he noticed that his suitcase has been stolen with his original certificates needed at SSB. He......\n\n"
				+"23. Hearing an unusual sound at night he woke up and found a thief jumping out of his window. He......\n\n"
				+"24. He went to college but rowdy students told him to boycott the class. He......\n\n"
				+"25. While he was traveling on his scooter, some one at gunpoint demanded his purse. He......\n\n"
				+"26. His father has a dispute with his uncle on landed property. He......\n\n"
				+"27. He wanted to borrow money for his sister's marriage. The relative who assured him, declined to lend him at the time of marriage. He......\n\n"
				+"28. He went to buy a ticket to travel by rail. On getting the ticket he found that his purse was missing. He......\n\n"
				+"29. He was going on a bicycle in thick jungle. It was already dark and his destination was 10 Km away. His cycle got punctured. He......\n\n"
				+"30. While he was in jungle in Nagaland, he saw six Nagas with lathies rushing to him. He......\n\n"
				+"31. He did not do well in written test of SCO Commission. His friends advised him not to venture. He......\n\n"
				+"32. He was appointed Langar Commander. The Dal has often been having stones which was complained by the dining members. He......\n\n"
				+"33. He was traveling in a train on reserved seat. A fellow passenger claimed to have the same seat on his reservation ticket. He......\n\n"
				+"34. His two school going children frequently miss the classes. He......\n\n"
				+"35. He wins a lottery of rupees one lakh. He......\n\n"
				+"36. He was going to the market and he noticed a car and a tonga collide with each other. He......\n\n"
				+"37. He was asked to organize a picnic to a nearby historical place. He......\n\n"
				+"38. On returning to his barrack from the firing range, he finds that his friend had brought 20 rounds of 7.62 mm SLR. He......\n\n"
				+"39. A helicopter crashes in the vicinity of his unit. He......\n\n"
				+"40. He sees a rifle disc lying in the football field of his company. He......\n\n"
				+"41. A speedy motor truck runs over a man as he happens to pass by. He......\n\n"
				+"42. He was on a boat and he noticed mid stream water entering in the boat. He......\n\n"
				+"43. He and his sister are passing through a thick forest on a scooter. The scooter is stopped at gun point for ransom. He......\n\n"
				+"44. He is called upon to organized a variety entertainment show in aid of jawan's welfare in his unit. He......\n\n"
				+"45. Due to financial difficulty his father can not support him for further studies after he passes matric examination. He......\n\n"
				+"46. Demand of a loan from his closed relative is urgent where as he needs the same money for his sons hostel admission. He......\n\n"
				+"47. He enters in the bathroom and notices a black cobra hanging from the ceiling of the roof. He......\n\n"
				+"48. Recently his younger brother has become arrogant. He......\n\n"
				+"49. While he was watching cinema he suddenly noticed smoke coming out of cinema hall. The viewers started running causing stampede. He......\n\n"
				+"50. His father had borrowed some money for his higher studies which he could not pay back. He......\n\n"
				+"51. While passing through a mountainous track he was challenged by two persons with weapons in their hands. He......\n\n"
				+"52. He has to appear in an exam. On reaching the city, he noticed that curfew has been clamped. He......\n\n"
				+"53. He was the captain of basketball team and his team was about to loose in the final. He......\n\n"
				+"54. After marriage, his in-laws forced his to leave the job. He......\n\n"
				+"55. His parents often irritated him with their orthodox ideas about the role of women in a society. He......\n\n"
				+"56. At the time of interview, he found that the his certificates were missing. He......\n\n"
				+"57. When he observed that his friend was having some suspicion on him. He......\n\n"
				+"58. His colleagues advised his to be tactful with his boss. He......\n\n"
				+"59. He happen to be present at a bus stop, when a child who was with his mother was hit by a speeding motorbike and was injured seriously. He......\n\n"
				+"60. He has already decided to vote for a particulars candidate, whereas his friends wanted his commitment for the other candidate. He......\n"
				,
				
				"\n\n\n"
				+"1. He was asked to walk a long distance by his scout - master but he was having fever. He......\n\n"
				+"2. While traveling in the bus some people started arguing with him. He......\n\n"
				+"3. He was to carry some valuables from one place to another and there was danger of dacoits on the way. He......\n\n"
				+"4. He found his parents quarreling over his future. He......\n\n"
				+"5. He has been served with a challenge from the college bully because he had reported against him when the latter was trying to beat his friend. He......\n\n"
				+"6. During winter he was once returning alone from a late night show when suddenly it started raining heavily. He......\n\n"
				+"7. He was doing private tuition in order to finance his higher studies as his father was a poor man. When the exam drew near, he found he was not fully prepared. So He......\n\n"
				+"8. A man had fallen down from the ship when the sea becomes rough. He......\n\n"
				+"9. He was going from his house to the exam hall and on the way he was surrounded by two policemen. He......\n\n"
				+"10. He had recently joined an active unit he felt that he is given too such work. He......\n\n"
				+"11. Drought conditions were prevailing in his village. He......\n\n"
				+"12. The railway coach in which he was traveling caught fire. He......\n\n"
				+"13. He was in a great hurry to reach home when he found an old man fainted on the way. He......\n\n"
				+"14. The discussion on a very important topic reached a tense point. He......\n\n"
				+"15. His friend was unable to return his money and he was running short of money. He......\n\n"
				+"16. His parents were forcing him to merry an uneducated girl but wealthy girl. He......\n\n"
				+"17. Since he was not interested in the subject, he found it hard to concentrate on his studies. He......\n\n"
				+"18. His boat over turned when he was midstream. He......\n\n"
				+"19. When he was on his usual evening walk he saw a man being thrown out of speeding car. He......\n\n"
				+"20. When you were on NCC camp, your batch of volunteers declared a strike because of the rude behavior of the Hawalder . He......\n\n"
				+"21. His parents could not afford to send him to Degree College. He......\n\n"
				+"22. While crossing the river in a boat it developed a leak and water started flowing into the boat. He......\n\n"
				+"23. When he was returning from his work he saw a cyclist being knocked down by a speeding taxi. He......\n\n"
				+"24. It was mid night when he heard gun-shots and cries of children and woman. On learning that the dacoits had raided his village. He......\n\n"
				+"25. Most of his friends and college mates were donating blood during the war time. He......\n\n"
				+"26. His father who was ailing since long needed special treatment but they were already short of money. He......\n\n"
				+"27. When his B A result was declared, his parents wanted him to join some service. He......\n\n"
				+"28. When he had just done his B.Sc. in 1st Division, he was still without a job, one of his equally penniless friend needed coaching. He......\n\n"
				+"29. His poor parents had educated him up to B A bearing lots of hardships. He keenly felt be must quickly get a job and help his family but was not getting any suitable job. He......\n\n"
				+"30. His father slipped on a Banana peel and hurt his shoulder badly as they were hurrying towards the Railway station to catch the only train to their village. He......\n\n"
				+"31. His elder brother wanted to celebrate the death of their very old father but he felt otherwise. He......\n\n"
				+"32. When he was on his cycle to his sister in a nearby village, his cycle broke down on the way and it started raining. He......\n\n"
				+"33. After many efforts he got a job in a private firm but his office was very far off from his house and there was no transport. He......\n\n"
				+"34. While returning from picnic in a hilarious mood, one of his friends was knocked down by a truck. He......\n\n"
				+"35. When the preparation for his younger sister's wedding was half- way through he found he is running short of money. He......\n\n"
				+"36. While tracking in a knee deep snow his left foot slipped and he fell into a deep ditch. He cried for help but none was near. He......\n\n"
				+"37. He was unable to sleep that night as he felt that he was not fully prepared for the exams next day. All of a sudden, he saw two masked men trying to get through the ventilator of the neighboring house. He......\n\n"
				+"38. On returning to his barrack from the firing range, he finds that his friend had brought 20 rounds of 7.62 mm SLR. He......\n\n"
				+"39. While wandering aimless on the road side, he found a purse containing 400 rupees. He......\n\n"
				+"40. He and his friend were to put up a variety show that evening for the visiting VIP but his friend's father, who was already ailing serious. He......\n\n"
				+"41. His father was returning victorious from the war and he had gone to receive him at the Railway Station. As he was waiting he heard a loud explosion. He......\n\n"
				+"42. During floods in his village he found that the people have moved away with their belongings leaving the animals behind. He......\n\n"
				+"43.He happened to be at the Railway Platform, when a stranger slipped from a slow moving train injuring badly. He......\n\n"
				+"44. He was threatened by the rival group in the college because he had reported against him when the latter was trying to beat his friend. He......\n\n"
				+"45. He was a candidate for School Captain but his rival had very strong supporters. He......\n\n"
				+"46. He was to carry some money from one place to another but there was danger of robbers on the way. He......\n\n"
				+"47. A dispute arose between his father and uncle over his intended inter cast marriage. He......\n\n"
				+"48. Drought conditions were prevailing in his area. He......\n\n"
				+"49. He was to reach a place across the river, urgently but there was a traffic jam on the bridge. He......\n\n"
				+"50. He felt the preparatory holidays were not enough for their 10 + 2 final exam because he had fallen ill. He......\n\n"
				+"51. He was made charge of an All India Tour but he had to attend an important personal business. He......\n\n"
				+"52. He had some dispute with his uncle on family affairs. He......\n\n"
				+"53. He was hardly eighteen when his parents died, being the eldest son. He......\n\n"
				+"54. When he was going to but a medicine for his mother it started raining and the street were flooded. He......\n\n"
				+"55. His mother became seriously ill and no one was at home. He......\n\n"
				+"56. He was traveling with a friend to Nainital to watch winter sports when his friend fell ill. He......\n\n"
				+"57. His friends were not willing to donate the blood, during war time as they considered it to be health hazard. He......\n\n"
				+"58. He has already decided to vote for a particulars candidate, whereas his friends wanted his commitment for the other candidate. He......\n\n"
				+"59. A shop keeper charges more money for a product than the actual MRP. He......\n\n"
				+"60. His colleagues advised his to be tactful with his boss. He......\n"
				,
				
				"\n\n\n"
				+"1) His captain was injured before a crucial match, he was asked to lead the team? He....\n\n"
				+"2) He was on his way to home and suddenly it started raining heavily. He...\n\n"
				+"3) You are an of\ufb01cer posted at the border & suddenly shelling happens from the other side, you. . . . .\n\n"
				+"4) You are at unknown city and lost your purse. You need money. As a stranger how will u manage? .\n\n"
				+"5) Your brother wants to get admission in a medical college but his marks falls short by 1% for admission. You will.. \n\n"
				+"6) You have to go to a city with cash for work but the way is dangerous as dacoits...... how will u manage to go?\n\n"
				+"7) He was traveling by a train and suddenly a person snatches purse from lady & jumps out of train. . .\n\n"
				+"8) You are going to sign a contract suddenly u got news that one of your friend who had helped you once met an accident and is in ICU. you....\n\n"
				+"9) He had boarded a wrong train and came to know only when he was asked to pay money to TT. He......\n\n"
				+"10) He saw his girlfriend walking with another person on his way. He...\n\n"
				+"11) He was on his way to railway station to catch a train; suddenly a car passes by and throws a person out of the running car. He..\n\n"
				+"12) He was driving the bike without helmet and the traffic police caught him. He..........\n\n"
				+"13) He was asked to organize the farewell party. He.....\n\n"
				+"14) He was ironing his clothes when suddenly he received an electric shock and he noticed the wire burning.\n\n"
				+"15) He was in charge of wireless board in a sailing ship which lost its communication with the coast.He. . . . .\n\n"
				+"16) In a discussion with your colleagues, you \ufb01nd your losing ground, you.......\n\n"
				+"17) He was to appear for an exam and all of a sudden the curfew was imposed in that area, he.........\n\n"
				+"18) He went for the picnic with his friends and on the way he had hot arguments with them. He.....\n\n"
				+"19) There is a person who sells smuggled goods. You too, like many others, have purchased a wristwatch from him. But it doesn't work. You........\n\n"
				+"20)Just two days before the semi-\ufb01nals of the bridge tournament, his partner was called by his parents and had to go out of station for an urgent work. He........\n\n"
				+"21) He was rather young when his father was killed in the war and later mother kidnapped by the rival group. He had no other relative. \n\n"
				+"22) You are on the way to your home suddenly your bicycle got punctured. You.....\n\n"
				+"23) He urgently needed of money. He...\n\n"
				+"24) During d exams his teacher threatened him to fail in examination. He.......\n\n"
				+"25) You are getting late in reaching meeting. You would...\n\n"
				+"26) You \ufb01nd your hostel roommate not very friendly with you. You.....\n\n"
				+"27) Your mom is seriously ill and your boss doesn't grant u leave. \n\n"
				+"28) He was wondering why most of the officers in India were corrupt and he.........\n\n"
				+"29) He was trying long jump, in school sports day, and injured his ankle. \n\n"
				+"30) He was to marry a rich girl chosen by his father but he did not like her. He...........\n\n"
				+"31) His friend was copying from book in examination hall.\n\n"
				+"32) During a trekking trip, he was left alone in the jungle. \n\n"
				+"33) He was weak in studies, and knew that he could not do well in his education. \n\n"
				+"34) He was going for the SSB and on the way he saw a person seriously injured and nobody was there to help him .He........\n\n"
				+"3S) Your brother is facing charges for the murder which he really committed. You.........\n\n"
				+"36) He was crossing a \ufb02ooded nala in his boat and suddenly lost his control. He......\n\n"
				+"37) He was traveling to his SSB center, and just before reaching the station, he found that his suitcase is lost. He...\n\n"
				+"38) You are driving a car on highway at full speed suddenly brakes fail. You.....\n\n"
				+"39) He was all set for SSB but unfortunately there was a sad demise of his family member. He....\n\n"
				+"40) He was playing out door and his brother got seriously injured and it started to rain heavily. He........\n\n"
				+"41) He had exams the next day 8| the road to his school was flooded with continuous rain for last two days.\n\n"
				+"42) While in discussion, his friend shouted at him, that he don't know anything. He.......\n\n"
				+"43) While passing by he found two people sneaking at a house from the window. \n\n"
				+"44) He was walking on a dark street with his girl friend then suddenly 10 armed people came and started harassing his girl friend the next police station was 10km away......\n\n"
				+"45) His friend was always quarreling with him and the papers were near. He.....\n\n"
				+"46) His boss gives a piece of work and orders him to follow his instructions to complete the work, but the work is difficult to finish within time. He............\n\n"
				+"47) He see a snake moving near to the bed where his younger brother is sleeping, when he enters his room.\n\n"
				+"48) If some of your friend cracks a joke on you in presence of your girlfriend, what will you do...\n\n"
				+"49) You received an urgent order from your commander. But you feel that order passed on to you is wrong. \n\n"
				+"50) While shooting a \ufb01lm, terrorists kidnapped the heroine. You are in charge of the \u2018check post 'nearby the scene. What will you \n\n"
				+"51) Young men are not interested in joining defense forces. What incentive would you offer to lure them?\n\n"
				+"52) You are moving along with a convoy to forward area and sitting at the back of the vehicle. You saw a \ufb02ag car is speeding fast. What will u do....\n\n"
				+"53) An airplane crashed in a field nearby your battalion area. You are battalion commander. What steps would you take at such a critical juncture.......\n\n"
				+"54) He was watching a movie in the cinema hall. He sees a snake in front of his legs. He.....\n\n"
				+"55) You are a handsome, smart and brave young \u2018army officer\u2019. You fall in love with the girl of another community. But your parents oppose the proposal. You . .\n\n"
				+"56) What if you and your friend fall in love with the same girl...\n\n"
				+"57) You heard rumors that enemy is likely to attack the country. As a serving soldier what u do...\n\n"
				+"58) A stocky built Russian snatched the chain of wife of a soldier. You are passing by what you do(person is stronger than you and you are empty handed and there is no third person n u don't have even your mobile)\n\n"
				+"59) You have been invited for dinner by one of your friend and you are also required to attend Regimental \u2018Bada Khana'. you........\n\n"
				+"60) You are in second year of comp. engineering. But now you \ufb01nd it hard to complete your degree. You.......\n"
				,
				
				"\n\n\n"
				+"1) Light in your colony suddenly goes off due to rain n storm. \n\n"
				+"2) You are in train & lost your purse with money. You......\n\n"
				+"3) You are travelling by bus engine catches fire. You.....\n\n"
				+"4) Mr. X doesn't agree with points put forward by you.\n\n"
				+"5) Your friend dies in a drowning tragedy. You.......\n\n"
				+"6) In The Company of strangers you feel............\n\n"
				+"7) You opposed strike in college and you are beaten up by strikers (your colleagues). You.......\n\n"
				+"8) You had a hot discussion with your friend on certain point. Later u found that your friend was correct.\n\n"
				+"9) Your joke was well meant but still your friend became angry. You.......\n\n"
				+"10) In free period u wanted to study but your friends were continuously disturbing you. you...\n\n"
				+"11)Some passenger shook you out of sleep and asked for some money because he was pick- pocketed\n\n"
				+"12) And with that ticket also gone.........\n\n"
				+"13) You went to Nagaland & some Naga's confronted you.\n\n"
				+"14) You are given a job you not interested in. You.......\n\n"
				+"15) The scooter you were driving dashed against a truck and you are thrown in to a ditch with serious wounds.\n\n"
				+"16) You did something wrong what you shouldn't have done. You......\n\n"
				+"17) You are a horse rider. Once the horse went out of control. You......\n\n"
				+"18) In a \ufb01t of anger your friend hit you. You........\n\n"
				+"19) While hunting you and your brother lost way in dark (night) in jungle and you have no light. You......\n\n"
				+"20) In your village two leading parties got in con\ufb02ict during sarpanch election.......\n\n"
				+"21) You are serving under two senior officers who always give conflicting orders......\n\n"
				+"22) Whenever your opinion differs from others. You........\n\n"
				+"23) You were called for interview for a job you badly needed. But same day was your \ufb01nal exam......\n\n"
				+"24) You had boarded a wrong train and only two minutes were left for the right train to\n\n"
				+"25) Generally people don't listen to his argument. He......\n\n"
				+"26) As cricket match was on, a \ufb01ght suddenly started between the sympathizers of the rival team. As the captain \n\n"
				+"27) You saw a small boy pushing another into water pool..........\n\n"
				+"28) You fall seriously ill just before final exam. You......\n\n"
				+"29) While playing match he twisted his ankle badly..........\n\n"
				+"30) You are in cinema watching movie and theater screen caught \n\n"
				+"31) You were doing tuition (weak \ufb01nancial condition )but as exam came nearer you found that You were poorly Prepared. \n\n"
				+"32) While canvassing for a particular candidate in election you were threatened by opposition....................\n\n"
				+"33) Severe drought conditions were prevailing in your district............\n\n"
				+"34) You were going to examination hall and suddenly surrounded by 2 police man...........\n\n"
				+"35) You recently joined active services and felt that you are given too much \n\n"
				+"36) You are traveling an auto which collides with a car and car driver starts beating auto driver....what you do\n\n"
				+"37) What happens when a person breaks a curfew and comes out.(or protests coming out)\n\n"
				+"38) You were \ufb01nding it hard to convince your friends over correctness of your stand\n\n"
				+"39) You were going for a walk and suddenly confronted by two gonads\u2019 (You r empty handed)..........\n\n"
				+"40) The appointed day of his sister's wedding had arrived but his father was held up in U K. So\n\n"
				+"41) Due to cyclone his family lost all their possession and needed a fresh start. As the eldest son he...........\n\n"
				+"42) On your 1st visit to a snow bound area you saw a man being buried under snow. You \n\n"
				+"43) You were not a good swimmer, still being persuaded by your friend you go for swimming in river. You stayed in shallow water your friend went mid stream and suddenly got caught in whirlpool. You......\n\n"
				+"44) The sea was very rough and it was night. Ship duty officer fell in sea while taking a round. What you do.......\n\n"
				+"45) Some people tried to harass his mother. So he.........\n\n"
				+"46) During blackout exercises, you were scout on duty. But one rich man was adamant on keeping his lights on.\n\n"
				+"47) His father needed treatment and he was short of money. He......\n\n"
				+"48) You had gone hunting with your friends. They were in forest and they could not be traced. You.......\n\n"
				+"49) You were on picnic where a boy (not your friend) stole mangoes and the gardener came out with stick. You\n\n"
				+"50) Four of them decided to go on foot from Dehradoon to Mussoorie but that day it started raining and they were told the mountains slopes would be slippery. So he...\n\n"
				+"51) You went to library for a very urgent book and found that all its copies were already issued to others.\n\n"
				+"52) It was night and train at high speed when a huge built man with pistol entered his compartment\n\n"
				+"and tried to take his suit case. He....\n\n"
				+"53) In an informal discussion you always.........\n\n"
				+"54) He was not getting enough salary for his job. He.......\n\n"
				+"55) To an angel grants a wish to you. What would You desire for..........\n\n"
				+"56) You won a lottery of 1000000. What you do......\n\n"
				+"57) What sort of program you like to watch on TV\n\n"
				+"58) You went to cinema but you noticed \u2018house full\u2019 what you do.........\n\n"
				+"59) He is superseded for promotion, although he feels he is fit for promotion in all respects. He \n\n"
				+"60) You appeared in a competitive exam and you noticed that the minister's son (who was in your examination hall) got a copy of solution from outside.......\n"
				,
				
				"\n\n\n"
				+"1)He feels disguised as people with whom he deals are not co-operative but self-centered. He......\n\n"
				+"2) He wants to do something new. What will be his next step............\n\n"
				+"3) A person on his 1st day of SSB gets a call letter from a company to come for interview next day(can't be postponed, and you want that job). He.........\n\n"
				+"4) His boss reprimanded him in presence of others. What will be his reaction...........\n\n"
				+"5) While traveling you found your suitcase missing from the seat. You.......\n\n"
				+"6) Your friends\u2019 are having heated arguments over a point. \n\n"
				+"7) You caught a pick-pocket red-handed. What you do\n\n"
				+"8) You were driving at high speed. And suddenly some person is run over by your car and he died. You...\n\n"
				+"9) At night at railway station you entered an empty train. You found that a person was raping a woman. You...\n\n"
				+"10) He chooses a career. What will b his choice.........\n\n"
				+"11) You consider the best recreational activity as........\n\n"
				+"12) He is not satisfied with life. State reasons...........\n\n"
				+"13) He feels unhappy when............\n\n"
				+"14) While choosing his life partner, his criteria of selection will be...\n\n"
				+"15) You feel that world can move towards peace if......\n\n"
				+"16) He thinks that he is more intelligent. Give reasons...\n\n"
				+"17) He lost election. Why...\n\n"
				+"18) In order to produce better results in his organization what measures he should take...........\n\n"
				+"19) He desires to make national plans a great success for nation what should he do....\n\n"
				+"20) In order to help poor he has keen desire. To have good collection of money, what he should do.........\n\n"
				+"21) You are college cricket team captain. The opening batsman is the brother of the college goon. He's not been performing. You have the option of dropping him for the time being and getting a substitute. You...\n\n"
				+"22) You are walking down the road one \ufb01ne afternoon and a man steals a lady's hand bag and in the process stabs the lady. You...\n\n"
				+"23) You are going to market with your sister and some boys start doing mischief with her. You...\n\n"
				+"24) You are a team leader while on a rock climbing expedition. While you are on pick on of your mates slips his hand and falls down. You...\n\n"
				+"25) Working under two commanding of\ufb01cers which are passing con\ufb02icting orders then what will you do....?\n\n"
				+"26) He is sitting on chair studying, there's a snake right behind his chair and he suddenly looks back. He...\n\n"
				+"27) He cracked a joke on one of his friends and his friend got angry so he...\n\n"
				+"28) He is studying for \ufb01nal year exam in night. He saw two masked persons entering the neighbors\u2019 house. He...\n\n"
				+"29) He and his friends are standing in doorway of train. As the train starts, a friend falls off. He...\n\n"
				+"30) Some people are abusing his old mother. He...\n\n"
				+"31) He is new in Ngaland. He gets lost in a jungle and sees armed Nagas, he...\n\n"
				+"32) He lost his purse in train compartment, he...\n\n"
				+"33) Epidemic is broken in his village and people have started moving out of their houses, he...\n\n"
				+"34) He and his friends are travelling from a speedy train when his friend looks out of window and gets hit by a pole. He...\n\n"
				+"35) He is in final year BA and his father lost the job......\n\n"
				+"36) While climbing an ice covered mountain, the leader decides to take steep climb and a friend falls in a ditch.\n\n"
				+"37) He is new in town & doesn't know the local language. He...\n\n"
				+"38) His money is lost and he is new in town. He...\n\n"
				+"39) His professor asked him to arrange for a picnic.\n\n"
				+"40) They are climbing a steep wall with help of ropes & some of them reach the top, when the rope gives away.\n\n"
				+"41) His father and uncle quarrel over his intended inter-caste marriage, he...\n\n"
				+"42) He is forced to vote for a candidate not of his choice. He...\n\n"
				+"43) He is a student of \ufb01nal year and his father expires. Uncle throws him out of the house. He...\n\n"
				+"44) Two of his seniors are always against each other and give him con\ufb02icting orders, he...\n\n"
				+"45) The leader of his trekking team decides to take a longer route when time is running out, he...\n\n"
				+"46) In his train compartment, two gunmen force passengers to give their belongings. He...\n\n"
				+"47) He is travelling in train and he lost his money. He...\n\n"
				+"48) They decide to give a treat to their retiring professor. He wants to give a dinner party whiles his  friends want just a tea-party. He...\n\n"
				+"49) Exams are coming near and he falls seriously ill.\n\n"
				+"50) He and his father were going on a scooter when they met with an accident. Both of them get hurt but his father is severely injured and on calling for help no turns up, he...\n\n"
				+"51) He works too hard in his family but also wants to study further. He...\n\n"
				+"52) On a ship doing his duty, he sees fumes and smoke coming out of a cabin. He...\n\n"
				+"53) He is a prefect in his hostel. He notices two of his friends French bunking, he...\n\n"
				+"54) He was forced to join the Railways but he was really not interested. He...\n\n"
				+"55) He saw a truck hit a cyclist on highway, he...\n\n"
				+"56) He was travelling to his SSB center, and just before reaching the station, he found that his suitcase is lost. He..\n\n"
				+"57) He had exams the next day & the road to his school was flooded with continuous rain for last two days\n\n"
				+"58) Severe drought conditions were prevailing in your district.\n\n"
				+"59) You did something wrong what you shouldn't have done. You.\n\n"
				+"60) You had boarded a wrong train and only two minutes were left for the right train to start.\n"
				,
				
				"\n\n\n"
				+"1)  He and his friends are travelling from a speedy train when his friend looks out of window and gets hit by a pole.He.\n\n"
				+"2)  He and his father were going on a scooter when they met with an accident. Both of them get hurt but his father is severely injured and on calling for help no turns up,he.\n\n"
				+"3)  He was forced to join the Railways but he was really not interested. He.\n\n"
				+"4)  Due to cyclone his family lost all their possession andneeded a fresh start. As the eldest son he.\n\n"
				+"5)  He was on his way to home and suddenly it startedraining heavily? He.\n\n"
				+"6)  He was watching a movie in the cinema hall. He sees asnake in front of his legs. He.\n\n"
				+"7)  In his train compartment, two gunmen force passengers to give their belongings. He.\n\n"
				+"8)  He was in charge of wireless board in a sailing ship which lost its communication with the coast. He.\n\n"
				+"9)  During a trekking trip, he was left alone in the jungle.He.\n\n"
				+"10)  In free period u wanted to study but your friends were continuously disturbing you. you.\n\n"
				+"11)  You are given a job you not interested in. You.\n\n"
				+"12)  In your village two leading parties got in conflict during Sarpanch election.\n\n"
				+"13)  During blackout exercises, you were scout on duty. But one rich man was adamant on keeping his lights on. You will..\n\n"
				+"14)  Two of his seniors are always against each other and give him conflicting orders, he.\n\n"
				+"15)  He was to appear for an exam and all of a sudden the curfew was imposed in that area, he.\n\n"
				+"16)  It was night and train at high speed when a huge built man with pistol entered his compartment and triedto take his suit case. He.\n\n"
				+"17)  He saw a truck hit a cyclist on highway, he.\n\n"
				+"18)  He was traveling by a train & suddenly a person snatches purse from lady & jumps out of train.\n\n"
				+"19)  During d exams his teacher threatened him to fail in examination. He.\n\n"
				+"20)  He was not getting enough salary for his job. He.\n\n"
				+"21)  He had boarded a wrong train and came to know onlywhen he was asked to pay money to TT. He.\n\n"
				+"22)  He was all set for SSB but unfortunately there was a sad demise of his family member. He.\n\n"
				+"23)  He saw his girlfriend walking with another person on hisway. He.\n\n"
				+"24)  He was ironing his clothes when suddenly he receivedan electric shock and he noticed the wire burning. You.\n\n"
				+"25)  He was walking on a dark street with his girl friend thensuddenly 10 armed people came & started harassing his girlfriend the next police station was 10km away.\n\n"
				+"26)  He was to marry a rich girl chosen by his father but he did not like her. He.\n\n"
				+"27)  He see a snake moving near to the bed where his younger brother is sleeping, when he enters his room\n\n"
				+"28)  He was rather young when his father was killed in the war and later mother kidnapped by the rival group. Hehad no other relative. He.\n\n"
				+"29)  He was trying long jump, in school sports day, and injured his ankle. He.\n\n"
				+"30)  He was weak in studies, and knew that he could not do well in his education. He.\n\n"
				+"31)  You are a horse rider. Once the horse went out of control. You.\n\n"
				+"32)  He and his friends are standing in doorway of train. As the train starts, a friend falls off. He.\n\n"
				+"33)  He was on his way to railway station to catch a train;suddenly a car passes by and throws a person out of the running car. He.\n\n"
				+"34)  He was asked to organize the farewell party. He.\n\n"
				+"35)  He was wondering why most of the officers in India were corrupt and he.\n\n"
				+"36)  He was crossing a flooded River in his boat and suddenly lost his control. He.\n\n"
				+"37)  He was driving the bike without helmet and the traffic police caught him. He.\n\n"
				+"38)  In The Company of strangers you feel.\n\n"
				+"39)  He was going for the SSB and on the way he saw a person seriously injured and nobody was there to help him .He.\n\n"
				+"40)  He was playing out door and his brother got seriously injured and it started to rain heavily. He.\n\n"
				+"41)  You are serving under two senior officers who always give conflicting orders.\n\n"
				+"42)  Your bathroom tap is leaking and is a constant source of irritating noise.You would\n\n"
				+"43)  You heard rumors that enemy is likely to attack the country. As a serving soldier what u do.\n\n"
				+"44)  What happens when a person breaks a curfew and comes out.(or protests coming out)\n\n"
				+"45)  To an angel grants a wish to you. What would you desire for.\n\n"
				+"46)  While attending your friend's party, you see your friend's muffler catching fire from the candle on the table behind him.You would\n\n"
				+"47)  He is a student of final year and his father expires.Uncle throws him out of the house. He.\n\n"
				+"48)  Exams are coming near and he falls seriously ill\n\n"
				+"49)  He is a prefect in his hostel. He notices two of his friends French bunking, he.\n\n"
				+"50)  he sea was very rough and it was night. Ship duty officer fell in sea while taking a round. What you do.\n\n"
				+"51)  The leader of his trekking team decides to take a longer route when time is running out, he.\n\n"
				+"52)  While choosing his life partner, his criteria of selection will be\n\n"
				+"53)  You received an urgent order from your commander.But you feel that order passed on to you is wrong. You.\n\n"
				+"54)  While canvassing for a particular candidate in election you were threatened by opposition.\n\n"
				+"55)  On reaching the railway station,you find that the train you wanted to catch in just to start and there is hardly any time for purchasing the ticket.The best think for you is to\n\n"
				+"56)  You recently joined active services and felt that you are given too much work.\n\n"
				+"57)  He cracked a joke on one of his friends and his friend got angry so he.\n\n"
				+"58)  While climbing an ice covered mountain, the leader decides to take steep climb and a friend falls in a ditch\n\n"
				+"59)  You had gone hunting with your friends. They were in forest and they could not be traced. You.\n\n"
				+"60)  Mr. X doesn't agree with points put forward by you \n"
	        	,
		};
		// getExtras returns null when the intent carries no extras, and getInt then throws. getInt
		// returns 0 when the key is absent, which selects the first set. Any value outside 0 to 5
		// makes the array access below throw ArrayIndexOutOfBoundsException.
		int i=getIntent().getExtras().getInt("srtposition");
		// The text is set once per creation, and nothing else in the activity changes it.
		srttext.setText(srtpractice[i]);
        // From here on, the chronometer's own ticks and each setBase call from the tick Runnable
        // go to onChronometerTick, where the time limit is checked.
        timer.setOnChronometerTickListener(this);	        
	}
	
	/**
	 * Builds a default ad request with no extra targeting and starts an asynchronous load. In the
	 * shown code it is called only from onCreate, so the activity asks for one ad.
	 */
	private void requestNewInterstitial(){
		AdRequest adRequest=new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	/**
	 * onStop runs when the activity is no longer visible, for example when the user leaves it or
	 * it finishes. The interstitial is shown then only if it has already loaded; otherwise nothing
	 * happens.
	 */
	@Override
	protected void onStop() {
		// The superclass onStop runs first, as activity lifecycle overrides require.
		super.onStop();
	 if (mInterstitialAd.isLoaded()){
		 mInterstitialAd.show();
	 	}
 	}

	/**
	 * Called for each change in the scroll position of srt, so a single fling can call it many
	 * times. Each call shows the bar with a slide-down and starts its own thread that queues a
	 * hide three seconds later. A hide from an early event can therefore fold the bar while
	 * scrolling continues, and the next event shows it again.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scroll, int l, int t, int oldl, int oldt) {
		
		// Shows the bar at once, so that the clock can be read while the user scrolls.
		bar.setVisibility(View.VISIBLE);
	 	// The animation is loaded anew on each scroll event and attached to the bar, which is now
	 	// visible.
	 	final Animation topslidedown = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.topslidedown);	 	
	 	bar.setAnimation(topslidedown);
	 	// hide the timer bar again after three seconds unless paused
	 	new Thread() { 
	       	 public void run(){
	       		 try{
	        	// If the thread is interrupted, the stack trace is printed and the finally block
	        	// still runs, so the hide is queued early instead of being dropped.
	        	sleep(3000);}
	        	catch(InterruptedException e) {
	        		e.printStackTrace();
	        }
	           finally{
	        	   // ifpaused is read when the thread wakes, not when the scroll happened. A
	        	   // scroll just before Pause therefore queues no hide if the pause is still on,
	        	   // while a scroll during the pause queues a hide if Resume comes first.
	        	   if(ifpaused==false)
	        	   bar.postDelayed(hide, 0);
	           	}
	          }
		}.start(); 	   
	}
		
	/**
	 * Shared by Start, Resume and the scroll threads, so several copies of it can be queued at
	 * once. Pause cancels those already queued on the bar with removeCallbacks.
	 */
	Runnable hide = new Runnable() 
	{
		public void run() {
		// Loads the slide-up animation each time the Runnable runs and attaches it to the bar.
		Animation topslideup = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.topslideup);
     	bar.setAnimation(topslideup);
     	// GONE removes the bar from layout, so the scroll view takes up its space until the next
     	// scroll shows the bar again.
     	bar.setVisibility(View.GONE);
        }
	};
	
	
	/**
	 * A Chronometer does not tick while hidden, and the timer bar hides most of the time, so this
	 * ticks it (setBase dispatches a tick and updates the text) each second while the window shows,
	 * until time up.
	 */
	Runnable tick = new Runnable() {
		// Runs on the UI thread about once a second, starting one second after Start, because each
		// run reposts itself with a one-second delay.
		public void run() {
			// setBase with the same base leaves the counted time unchanged but refreshes the text
			// and calls onChronometerTick. That keeps the time-limit check running while the bar
			// is GONE. The refresh is skipped while paused or while the activity's window is not
			// showing.
			if(ifpaused==false && timer.getWindowVisibility()==View.VISIBLE)
				timer.setBase(timer.getBase());
			// Once time up makes the pause button unclickable, this run does not repost itself and
			// the loop ends. While paused, the loop keeps reposting but does no refresh, so ticks
			// resume at once after Resume.
			if(pausesrt.isClickable())
				bar.postDelayed(this,1000);
		}
	};

	// Chronometer methods
	@Override
	public void onChronometerTick(Chronometer chronometer) {
		
        // Time is up 30 minutes after the base. Because resume shifts the base, time spent paused
        // is not counted. The pause button, disabled at time up, lets this run once.
        if(pausesrt.isClickable() && SystemClock.elapsedRealtime()-timer.getBase()>=30*60*1000)
        {
        	// The limit is 30*60*1000, which is 1,800,000 ms of counted time. Example: Start at
        	// base B, then a five-minute pause moves the base to B+300000, so this branch first
        	// fires when the elapsed real time reaches B+2,100,000.
        	timer.stop();
        	// The bar is forced visible so that the final time of 30:00 or a little more stays in
        	// view behind the dialog.
        	bar.setVisibility(View.VISIBLE);
        	// The buzzer clip loaded in onResume plays once at the time limit.
        	buzzer.start();
        	// The lookup returns the same button the field already held. Making it unclickable
        	// closes this branch and ends the tick loop on its next run, and the pause button
        	// stops responding to taps.
        	pausesrt=(Button)findViewById(R.id.pausestr);
        	pausesrt.setClickable(false);
        	// The time-up dialog reuses the pause layout with its own texts. Nothing in this
        	// activity restarts the clock afterwards.
        	final Dialog dialog=new Dialog(SrtPractice.this);
        	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	dialog.setContentView(R.layout.paused_dialog);
        	// setLayout takes sizes in pixels, so the dialog is 400 by 300 pixels whatever the
        	// screen density.
        	dialog.getWindow().setLayout(400, 300);
        	// Because the dialog is not cancelable, the back key and outside taps do not close it;
        	// the OK button does.
        	dialog.setCancelable(false);
        	TextView timeup=(TextView)dialog.findViewById(R.id.paused);
	       // Overwrites the layout's text view with the time-up message. In the pause dialog the
	       // same view shows the paused message.
	       timeup.setText("TIME UP !");
        	Button ok=(Button)dialog.findViewById(R.id.dialogbutton);
        	ok.setText("OK");
	      // The dialog is shown before the OK listener is attached. Both steps run together on the
	      // UI thread, so no tap can reach the button in between.
	      dialog.show();
        	ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View ok) {
					// OK only closes the dialog. The clock stays stopped and the pause button
					// stays disabled, so the session is over.
					dialog.dismiss();
				}
			});   
        }
	}
	/**
	 * Loads the buzzer every time the activity comes to the front. MediaPlayer.create returns a
	 * player that is already prepared, so start can be called directly when time is up.
	 */
	@Override
	protected void onResume() {
		// The base class onResume runs first. After that a new prepared player is assigned,
		// replacing the one released in onPause.
		super.onResume();
		buzzer=MediaPlayer.create(this, R.raw.buzzer);
	}
	/**
	 * Releases the buzzer's native player every time the activity goes to the background;
	 * onResume loads it again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The player is released after the base class onPause, and the reference keeps pointing at
		// the released player until onResume assigns a new one.
		buzzer.release();
	}	
	
}
