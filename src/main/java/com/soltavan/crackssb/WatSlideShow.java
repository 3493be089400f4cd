/*
 * Runs a timed word-association slideshow: the "watposition" intent extra selects one of ten word
 * lists, and the list is shown one word at a time. Each word advances after 15 seconds with a
 * sound cue, and the closing "Stop Writing" entry plays a buzzer. On a fresh start a ViewFlipper
 * countdown plays over a splash layout and cancels any pending advance while it flips. Its last
 * frame reveals the word view and schedules the first advance. updateUI shows the next word and
 * reposts itself through updateTask on the shared handler. So current, hasplayed, sound and
 * updateTask are shared by the timer, the Next/Previous buttons, the pause action bar and the
 * lifecycle callbacks.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

/**
 * Acts as its own click listener so that a tap on the countdown flipper skips to its next frame.
 */
public class WatSlideShow extends Activity implements View.OnClickListener {

	/**
	 * Countdown flipper. It is only looked up on a fresh start, so it stays null after a restore,
	 * when the splash is skipped.
	 */
	ViewFlipper timer;
	private RelativeLayout watsplash;

	/**
	 * Player for the current cue. updateUI releases it before creating a new one, and onPause
	 * releases it as well.
	 */
	MediaPlayer sound;
	private TextView tv;
	/**
	 * Each of the ten lists is selected by its position in updateUI's array, so wat1 is index 0
	 * and wat10 is index 9. Every list ends in "Stop Writing", which is the entry that plays the
	 * buzzer. Repeated words, such as "INFLUENCE", "LEARNING" and "READ" here, become separate
	 * slides.
	 */
	private String wat1[] = { "SICK", "FUTURE", "PROBLEM", "DECEIVE",
			"SUFFER", "FAITH", "PROTECT", "SUICIDE", "STEP", "ENJOY", "FAIL",
			"TRUE", "AEROPLANE", "FULL", "POLITENESS", "SPEED", "OBEY",
			"RIGHT", "FLYING", "NAUGHTY", "LEADERSHIP", "INTERFERENCE",
			"DOCTOR", "INFLUENCE", "FOOL", "PROGRAM", "INFLUENCE", "GIVE",
			"CHEERFUL", "GROUP", "DISOBEY", "LEARNING", "ENCOURAGEMENT",
			"DISAGREE", "LEARNING", "LIGHT", "DARKNESS", "ROUND", "MAD",
			"MEDICINE", "BEAT", "CHILD", "OFFICER", "WORK", "DRINK",
			"GENTLEMAN", "LADY", "LOVE", "HATE", "TIMID", "POOR", "SUNLIGHT",
			"NEEDY", "ELECTION", "READ", "PATIENCE", "READ", "HONESTY",
			"HUMBLE", "MOTION", "Stop Writing" };
	private String wat2[] = { "SINCERE", "HARD WORKING", "LEISURE",
			"SPONTANEOUS", "ORATOR", "RIGHT", "SLIDE", "AROUND", "OPEN",
			"CLEVER", "STUPID", "BRAVADO", "ACHIEVE", "WAIT", "BEAUTY",
			"CINEMA", "WAR", "CONDITION", "DEFEAT", "ADAPTABILITY", "SECRET",
			"HARASS", "FUN", "WEAK", "DISOBEDIENCE", "BUILT", "WIFE", "BUY",
			"BITTER", "CHOICE", "SOLDIER", "TRAIL", "SCORE", "GANG", "CHEAT",
			"CUT", "DAMAGE", "PLAY", "OVERTAKE", "JUDGE", "GOAL", "DREAM",
			"NIGHT", "HOSTILE", "SWEAT", "JUST", "REWARD", "EXECUTE", "RAPE",
			"SIMPLE", "RELAX", "CHARMING", "PLEASURE", "HERO", "ATTEND",
			"IMPOSSIBLE", "FAIR", "BORDER", "OBEY", "GUIDE", "Stop Writing" };

	private String wat3[] = { "MORALITY", "MAKE", "DEFENSE", "TALK",
			"DECIDE", "INSERT", "OBTAIN", "PEACE", "RUST", "TEST", "GALLANT",
			"PERSUADE", "SORRY", "GAY", "TOMORROW", "TRAVEL", "MARCH", "THINK",
			"SHOUT", "STOP", "LOYAL", "VIRTUE", "EXPERIENCE", "JUSTICE",
			"TERROR", "VALUE", "KIND", "TARNISH", "SMASH", "WIT", "TIME",
			"RESIST", "ORGANIZE", "HELPFUL", "BENEFIT", "POINT", "FEELINGS",
			"DISMISS", "CURIOUS", "INSTRUCTOR", "LEADERSHIP", "HOLIDAY",
			"DANGER", "SURRENDER", "AVOID", "DETAILS", "AFRAID", "PLAN",
			"COOPERATE", "SPACE", "PRESS", "DEATH", "SYSTEM", "SHY", "JOY",
			"WOMAN", "CONFUSION", "COMFORT", "DRINKING", "MODEL",
			"Stop Writing" };

	private String wat4[] = { "NONSENSE", "IDLE", "BEHAVIOUR", "SUCCESS",
			"COUNTRY", "PARTICULARS", "DICTATORSHIP", "DISCIPLE", "PROCEED",
			"DULL", "REST", "FRIEND", "PROVE", "WISHED", "COSMONAUT", "REGRET",
			"OBEDIENT", "CHANGE", "APT", "TRUTH", "CLEAN", "CUSTOM", "HIT",
			"GUN", "SOON", "BOAST", "LURE", "UNIVERSE", "GOOD", "SHARE",
			"CLASS", "RULE", "MOTIVE", "FIRM", "DARING", "SHAME", "REPORT",
			"KEEN", "HOST", "DEEP", "NOTHING", "AVERAGE", "ADVERTISE",
			"CO-OPERATE", "DIFFICULT", "KITE", "ANNOY", "SUCCEED", "PICNIC",
			"POSSIBLE", "DEMOCRACY", "CHALLENGE", "SEE", "FEAR", "STRUGGLE",
			"ATOM", "SUICIDE", "IMPOSSIBLE", "TEAM", "HONEST", "Stop Writing" };

	private String wat5[] = { "LEAD", "REVENGE", "CAPABLE", "DELAY", "CHEQUE",
			"DISCIPLINE", "ABLE", "HOME", "OPAQUE", "PROGRESS",
			"RESPONSIBLE", "SLAP", "TRAIL", "COWARD", "PUNISH", "KNOWLEDGE",
			"SPUTNIK", "MUST", "SLEEP", "FATHER", "CONTRIBUTION", "USE", "WIN",
			"ANGRY", "FORWARD", "NEVER", "DETERMINED", "MATURE", "ENSURE",
			"MEDIA", "VAISH", "CUTE", "AWARE", "REGULAR", "FOOLISH",
			"WELFARE", "TRAITOR", "MOVEMENT", "JOIN", "RED", "SERIOUS",
			"FORTUNE", "CAREER", "BRIGHT", "LAW", "FAILURE", "CRICKET",
			"ATTEMPT", "LUCK", "QUICK", "UNABLE", "LOOK", "SPORTSMAN",
			"BROTHER", "ASSIST", "JUMP", "WATCH", "SUN", "LONELY", "GREED",
			"Stop Writing" };

	private String wat6[] = { "INJURY", "WORRY", "DUPLICATE", "DIGNITY",
			"BREAK", "DIFFER", "DARE", "PUSH", "SINCERE", "ATTRACT", "TRUST",
			"QUESTION", "QUIET", "BEHAVE", "STRANGE", "VIOLENT", "IMPROVE",
			"METHOD", "SISTER", "ADVICE", "EVIL", "MIX", "DEMAND", "SOCIETY",
			"SECURITY", "UPPERMOST", "PLAY", "CHARM", "SACRIFICE", "SEX",
			"NUDE", "PRAY", "BORE", "CURIOUS", "HAPPY", "MAP", "DO", "PARDON",
			"IMAGINATION", "FASHION", "BELONG", "CLOTHES", "DIFFERENCE",
			"UNSOCIAL", "RISK", "HERE", "BOLD", "CLIMB", "DECISION",
			"RESPONSIBILITY", "ATTACK", "FELLOW", "EFFICIENCY", "COMPANY",
			"LOSE", "SURE", "STARS", "AHEAD", "OVERCOME", "HELP",
			"Stop Writing" };

	private String wat7[] = { "MAGIC", "HASTE", "OBEDIENCE", "PRESIDENT",
			"IDEAL", "COMPLEX", "LEARN", "LEADER", "CONTINUE", "DEVELOP",
			"FOLLOW", "YIELD", "CAREFUL", "PLAYGROUND", "LIVELY", "MOON",
			"NOBLE", "STRONG", "SERVING", "STRENGHT", "HALT", "HUNGRY",
			"SENSIBLE", "WISDOM", "SCIENCE", "MOTHER", "ADMIRE", "UNDERSTAND",
			"BED", "FRAME", "FEEL", "ORGAN", "PUZZLE", "REFRAIN", "BRAVERY",
			"CROWD", "SEARCH", "JUNIOR", "PURPOSE", "CONSCIENCE", "SUCCESS",
			"TRUE", "NURSE", "BRAVE", "LION", "CAREER", "DAGGER", "EMBRACE",
			"CANNOT", "EXCUSE", "RUDENESS", "AGREE", "ALONE", "WITHDRAW",
			"SPORTS", "SOLVE", "ACTIVE", "MONEY", "RESPOND", "IMPOSSIBLE",
			"Stop Writing" };

	private String wat8[] = { "NATURE", "VULGAR", "DETERIORATE", "HESITATE",
			"SMOKE", "LIFE", "DESK", "HINT", "FAMILY", "COMPLETE",
			"CHARACTER", "AFFECTION", "FIGHT", "SAD", "RIVER", "SAVE",
			"COURAGE", "PROTEST", "DARK", "FAST", "PRODUCE", "POWER", "ORDER",
			"SINGLE", "VALIANT", "NEED", "TACT", "SLOW", "ABILITY", "SERVANT",
			"TIRED", "ASSESS", "SPOIL", "FINISH", "SMART", "NEGLECT",
			"ACCIDENT", "LAUGH", "ACTOR", "DESIRE", "MARRIAGE", "INSIST",
			"MOVE", "SYMPATHY", "MATCH", "GIRL", "ADVENTURE", "ENCOURAGE",
			"CIRCUMSTANCES", "SON", "ACCEPT", "AWARD", "RELIGION", "MACHINE",
			"FAULT", "NATION", "CHAIR", "MACHINES", "ZEAL", "KILL",
			"Stop Writing" };

	private String wat9[] = { "POLITENESS", "HARD", "IMPROVEMENT", "DISLIKE",
			"DAZZLING", "HANDLE", "FAITHFUL", "LOSS", "BEAUTIFUL", "BOY",
			"DUTY", "TOUGH", "WATER", "RIGID", "BUSY", "LAST", "DISHONEST",
			"MEAT", "AIM", "CONDUCT", "WISH", "BEGGAR", "RUDE", "SELF RESPECT",
			"CULTURE", "IDEA", "OFFER", "THORN", "MANAGE", "AWARE", "PREPARE",
			"SOLITARY", "MEDICINES", "PROVIDE", "CONSULT", "ASTROLOGY", "PITY",
			"HEAT", "ADVICE", "COMPEL", "COMPETITION", "MIND", "LETTER",
			"INJURE", "COMPEL", "PATRIOTISM", "ALOOF", "FISH", "SNAKE",
			"ESCAPE", "ARMY", "DECENT", "CONFIDENCE", "QUALITY", "GREAT",
			"CONTACT", "AMBITION", "TACKLE", "HEAVEN", "CURRENT",
			"Stop Writing" };

	private String wat10[] = { "DIFFICULT", "ENERGY", "AFFECTIONATE",
			"ANXIOUS", "DIE", "IDENTIFY", "JAIL", "DAUGHTER", "CHIEF",
			"INAUGURATION", "GOOD BYE", "COMMAND", "CROOK", "BLOOD", "INSULT",
			"CONFUSE", "HONOR", "SUBORDINATE", "BEGIN", "JOIN", "WASTE",
			"LAZY", "SORROW", "ROUGH", "PROSPER", "BEWARE", "PREMISE",
			"HEART", "PURE", "RESTORE", "SUPPORT", "COMMUNICATE", "TEACHER",
			"BELIEF", "VICTORY", "MEANT", "ADULT", "IGNORANCE", "GOVERNMENT",
			"WILLING", "PRINCIPLE", "CHANGE", "COMPULSORY", "IMPORTANT",
			"IMPOSSIBLE", "REVEAL", "ROMANCE", "FILLING", "SENIOR", "CHECK",
			"MUSCLE", "CATCH", "ENEMY", "UPSET", "MISTAKE", "MEET",
			"PRINCIPAL", "DETERMINE", "BOLT", "OUT", "Stop Writing" };

	/**
	 * Index of the next word to show, so once anything has been shown the word on screen is
	 * wordList[current - 1]. It runs from 0 up to the list length.
	 */
	private int current = 0;
	private Handler handler = new Handler();
	/**
	 * Rebuilt on each updateUI call. Handler.removeCallbacks only cancels posts of the same
	 * Runnable instance, so a cancel must happen before the field is replaced.
	 */
	Runnable updateTask;
	/**
	 * Set to 1 once the buzzer slide has shown, so the last branch of updateUI runs only once.
	 * Showing a middle word or pressing Previous resets it to 0.
	 */
	int hasplayed = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.watslideshow);
		// Keeps the display on through the 15-second intervals, which have no touch input.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		tv = (TextView) findViewById(R.id.watwords);
		watsplash = (RelativeLayout) findViewById(R.id.watsplash);
		final Button play = (Button) findViewById(R.id.watplay);
		final RelativeLayout actionbar = (RelativeLayout) findViewById(R.id.watactionbar);

		// On recreation, stepping current back by one makes updateUI redisplay the word that was
		// showing. For example, a saved current of 5 (wordList[4] showing) becomes 4, so updateUI
		// shows wordList[4] and sets current back to 5. The countdown is skipped.
		if (savedInstanceState != null) {
			current = savedInstanceState.getInt("current") - 1;
			watsplash.setVisibility(View.GONE);
			tv.setVisibility(View.VISIBLE);
		} else {
			timer = (ViewFlipper) findViewById(R.id.wattimer);
			timer.setOnClickListener(this);
			// Each countdown frame stays for one second, and a tap on the flipper advances it
			// early through onClick.
			timer.setFlipInterval(1000);
			timer.startFlipping();

			// Create animation for the vf
			AlphaAnimation anim = new AlphaAnimation(1, 0);
			anim.setDuration(1000); // animation duration
			timer.setAnimation(anim);
			timer.setInAnimation(anim);

			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// While the countdown runs, any advance already posted by updateUI or onResume
					// is cancelled, so the first word is not replaced before the splash is gone.
					handler.removeCallbacks(updateTask);

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Only the fade into the final child finishes the countdown. At that point the
					// splash is hidden and the first word, already set by updateUI, appears with
					// the change sound. The first advance is then scheduled.
					if (timer.getDisplayedChild() == timer.getChildCount() - 1) {
						timer.stopFlipping();
						watsplash.setVisibility(View.GONE);
						tv.setVisibility(View.VISIBLE);
						sound.release();
						sound = MediaPlayer.create(WatSlideShow.this,
								R.raw.wat_word_change);
						sound.start();
						handler.postDelayed(updateTask, 15000);

					}
				}

			});

		}

		// Sets the first word (or, after a restore, the current one) and wires the Next and
		// Previous buttons. On a fresh start the word stays hidden behind the splash until the
		// countdown ends.
		updateUI();

		tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Tapping the word pauses auto-advance and shows the action bar. Making the word
				// unclickable marks the paused state that onResume checks.
				handler.removeCallbacks(updateTask);
				actionbar.setVisibility(View.VISIBLE);
				Animation slideUp = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slideup);
				actionbar.startAnimation(slideUp);
				tv.setClickable(false);

			}
		});

		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Resuming waits a full 15 seconds from the tap, not the time that was left.
				handler.postDelayed(updateTask, 15000);
				Animation slideDown = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slidedown);
				actionbar.startAnimation(slideDown);
				actionbar.setVisibility(View.GONE);
				tv.setClickable(true);

			}
		});

	}

	/**
	 * Advances one word per call. It picks the list, releases the previous player and shows
	 * wordList[current] with a sound chosen by position. It then posts itself again after 15
	 * seconds and rebinds Next and Previous to this list.
	 */
	public void updateUI() {
		Bundle b = getIntent().getExtras();
		int position = b.getInt("watposition");

		String[][] list = new String[][] { wat1, wat2, wat3, wat4, wat5, wat6,
				wat7, wat8, wat9, wat10 };

		final String wordList[] = list[position];

		// Frees the player of the last change before a new one is made.
		if (sound != null)
			sound.release();
		// The first word gets a player but no sound is started here. Middle words play the change
		// sound, and the last index plays the buzzer. Once current equals the list length, no
		// branch matches and the text stays as it is.
		if (current == 0) {

			sound = MediaPlayer.create(WatSlideShow.this, R.raw.wat_word_change);
			tv.setText(wordList[current]);
			current++;
			hasplayed = 0;
		} else if (current > 0 && current < wordList.length - 1) {
			sound = MediaPlayer.create(WatSlideShow.this, R.raw.wat_word_change);
			sound.start();
			tv.setText(wordList[current]);
			current++;
			hasplayed = 0;
		} else if (current == wordList.length - 1 && hasplayed == 0) {
			sound = MediaPlayer.create(WatSlideShow.this, R.raw.buzzer);
			sound.start();
			tv.setText(wordList[current]);
			current++;
			hasplayed = 1;

			// Cancels any advance pending under the current updateTask instance before that
			// instance is replaced below.
			handler.removeCallbacks(updateTask);
		}

		// Advance to the next word every 15 seconds
		updateTask = new Runnable() {
			public void run() {
				updateUI();
			}
		};
		handler.postDelayed(updateTask, 15000);

		Button next = (Button) findViewById(R.id.watnext);

		// Manual stepping shows wordList[current] and then increments, with no sound and no change
		// to the scheduled advance. The toast shows the 1-based number. With current 3, Next shows
		// wordList[3], toasts "4" and sets current to 4. No toast appears for the final entry.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (current < wordList.length) {
					tv.setText(wordList[current]);

					if (current < wordList.length - 1) {
						Toast.makeText(getApplicationContext(),
								"" + (current + 1), Toast.LENGTH_SHORT).show();
					}

					current++;
				} else {
					Toast.makeText(getApplicationContext(), "End Of Slide",
							Toast.LENGTH_SHORT).show();

				}
			}
		});

		Button previous = (Button) findViewById(R.id.watprev);

		previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Shows the word before the one on screen, two below current. With current 3 it
				// shows wordList[1], toasts "2" and sets current to 2. It requires current above
				// 1, because at 1 the first slide is already showing.
				if (current > 1) {

					tv.setText(wordList[current - 2]);

					Toast.makeText(getApplicationContext(), "" + (current - 1),
							Toast.LENGTH_SHORT).show();
					current--;
				} else {
					Toast.makeText(getApplicationContext(), "First Slide",
							Toast.LENGTH_SHORT).show();

				}
				// Clearing hasplayed lets the buzzer slide play again if the show moves back onto
				// it.
				hasplayed = 0;
			}
		});

	}

	@Override
	protected void onSaveInstanceState(Bundle state) {
		// The saved value is the index of the next word, and onCreate subtracts one to restore the
		// word on screen.
		state.putInt("current", current);
		super.onSaveInstanceState(state);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears every pending post, including any advance the buttons or lifecycle callbacks left
		// queued.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onClick(View v) {
		timer.showNext();
	}
	@Override
    protected void onPause() {
		super.onPause();
		
		// Stops auto-advance and frees the player while the activity is out of the foreground.
		// onResume reposts the advance.
		handler.removeCallbacks(updateTask);
		sound.release();
	
    }
	/**
	 * Restarts the auto-advance that onPause stopped, unless the action bar has paused it; the
	 * advance posted in onCreate is replaced, not doubled.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		handler.removeCallbacks(updateTask);
		if (tv.isClickable())
			handler.postDelayed(updateTask, 15000);
	}
	/**
	 * Does no extra work on stop, since onPause already handles the advance and the player.
	 */
	@Override
    protected void onStop() {
		super.onStop();
		
		
    }

}
