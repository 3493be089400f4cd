/*
 * Shows a scrollable list of verbal reasoning practice material: an introductory paragraph, then
 * numbered questions that each have a button opening a dialog with the matching answer. onCreate
 * builds two parallel string arrays, one of question texts and one of answers, and hands both to
 * the inner adapter. The adapter picks one of two row layouts by position and wires each question
 * row's button to show the answer at the same index. The activity fields verdesc and verbal_answer
 * are reassigned by every getView call, so they only refer to the views of the most recently bound
 * row.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class VerbalPaid extends Activity {
	private ListAdapter adapter;
	TextView verdesc, verqstns;
	Button verbal_answer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verbal);
		final ListView listView = (ListView) findViewById(R.id.verbal_list);
		
		// Index 0 holds the introduction and index n holds question n, so a row's list position
		// equals the question number printed at the start of its text; the answer dialog title
		// depends on this when it prints the position as the number.
		String verbal_list[] = {"This tes usually involve grammar,verbal analogies,synonyms,antonyms etc. Since theydepend on understanding the precise meaning of words, idioms and the structure of the language, it requires regular reading of newspaper and books. Some examples are provided below for practice. ",
				"1. Four of the following are similar in some respect to form a group. Which one of these do not belong to the group? \n  A. Man   B. Boy  C. Woman  D. Husband  E. Father ",
				"2. Find the odd man out. \n  A. Duckling   B. Hireling  C. Calf  D. Cub  E. Piglet ",
				"3. Find the different number. \n  A. 30  B. 55  C. 12   D. 72   E. 21 ",
				"4. 'Hand' is related to 'Palm' in the same way as 'leg' is related to \n  A. Sole  B. Toe  C. Ankle   D. Nail   E. Thumb ",
				"5. An 'atom' is related to 'molecule' in the same way as 'cell' is related to \n  A. Organism  B. Phone  C. Battery   D. Nucleus   E. Metter ",
				"6. 'Chair' is to 'Sit' in the same way as 'Radio' is to \n  A. Time  B. Listen  C. Sing   D. Play   E. Broadcast ",
				"7. TSRQ: ONML :: XWVU: ? \n  A. TSRQ  B. RSTU  C. SRQP   D. UVWX   E. None of these ",
				"8. CH: IN :: LQ: ? \n  A. RW  B. TX  C. UW   D. SV   E. None of these ",
				"9. 'Monday' is related to 'Sunday' as 'May' is related to \n  A. June  B. April  C. July   D. March   E. None of these ",
				"10. Which letter is 9th to the left of the 4th letter to the right of H. \n  A. D  B. E  C. F   D. G   E. None of these ",
				"11. If the word 'EXTRAORDINARY' is arranged in alphabetical order, which of the following will be the fifth letter to the right of the second from the left? \n  A. N    B. R    C. O    D. Can't be determined   E. None of these ",
				"12. In a certian code language 'MILDTU' is written as 'NJMEUV'. In the same code language 'NECTAR' can be written as \n  A. OFBUBS  B. OFBUBR  C. OFBVBQ   D. OFDUBS   E. None of these ",
				"13. In code language 'Sip tu pha' means 'Food is good', 'Pha Lisa Sip tu' means 'Vegetarian food is good' and 'tu Sip' means 'good food'. In the same code, which of the following code stands for 'good'? \n  A. Lisa  B. Sip  C. Pha   D. tu   E. None of these ",
				"14. How many 8's are there in the following number sequence which are immediately preceeded by 3 but not immediately followed by 4? \n  38568587385285638578532585 \n  A. 5  B. 6  C. 7   D. 4   E. None of these ",
				"15. Mintu is taller than Nilu but shorter than Pushpa. Jeewa is taller than Nelu but shorter than Rupa. Who among them is the tallest ? \n  A. Rupa  B. Jeeva  C. Pushpa   D. Rupa or Pushpa   E. None of these ",
				"16. Pointing towards Puru, Rohit said, He is the son of my Uncles' father. How Rohit is related to Puru ? \n  A. Nephew or son  B. Father  C. Uncle   D. Brother   E. None of these ",
				"17. Facing towards North Suresh walks 20m then turns to his right and walks 15m. Again he turns to his right and walks 20m. Finally he turns to his left and walks 35m. How far is Suresh from his starting point?  \n  A. 30m  B. 35m  C. 75m   D. 55m   E. None of these ",
				"18. In a party cosisted of a man and his wife, their two sons and their wives and four childred of each son. how many persons were there in all?  ",
				"19. Which one of the numbers does not belong in the following series? \n 1-3-5-7-9-10-11-13 ",
				"20. If '+' means '*' ; '-' means '+' ; '*' means '-' and '/' means '+' then \n4+8-2*2/4=? \n  A. 24  B. 32  C. 36   D. 40   E. None of these",
				"21. 68 : 130 ::  ? : 350 \nA. 240  B. 222  C. 216  D. 210 ",
				"22. 48 : 122 :: 168 : ?\nA. 292 B.  290 C.  225  D. 215",
				"23. Select the one which is different from the other three responses.\n A. Sweet  B. Bitter  C. Salty  D. Insipid ",
				"24. Select the one which is different from the other three responses.\nA. Lion B. Goat C. Tortoise  D. Centaur",
				"25. Select the one which is different from the other three responses.\nA. Square  B. Circle  C. Rectangle D. Triangle",
				"26. hree of the following four are alike in a certain way and hence form a group. Which is the one that does not belong to the group ?\nA. Jupiter B. Mars C. Uranium D. Earth",
				"27. Among P, M, R, T and J each having a different height, J is taller than R and T and shorter than P and M, Who among them is the tallest ?\nA. P  B. M  C. P or M  D. R",
				"28.  In a certain code 'MEAN' is written as '5123', and 'NOW' is written '368', How is 'MOAN' written in that code.\nA.5623  B.5263  C.5823  D.5683", 
				"29. Mohit correctly remember that his mother's birthday is after 12th and before 17th of February whereas his sister remembers correctly that their mother's birthday is after 10th but before 14th February. On which day of February was their mother's birthday ?\nA.15th  B. 16th C. 13th  D. None of these",
				"30.  Find out the set of numbers amongst the four sets of numbers given in the alternatives which is most like the set given in the question. Given set (3, 18, 36)\nA.(2, 10, 16)  B.(12, 72, 96)  C.(4, 24, 48)  D.(6, 42, 48)",
				"31. Arrange the following words according to the Dictionary :\n 1)    Sound ,     2)    Socks,  3)    Shock, 4)    Sharp, 5)    Snooker\nA. 5,4,3,1,2  B. 4,3,5,2,1   C. 3,4,5,1,2  D. 4,3,2,5,1", 
				"32. Which one of the given responses would be a meaningful order of the following  ?\n 1.Seed    2.Flower    3.Soil    4.Plant    5.Fruit\nA. 4,2,5,1,3  B. 2,5,4,1,3  C. 3,2,1,5,4  D. 3,1,4,2,5", 
				"33. Which one set of letters when sequentially placed at the gaps in the given letter series shall complete it ? \n  H-JH-IJHHI-HH-JH \nA. IHJI  B. HIHI  C. IHIJ  D. HJHJ", 
				"34. A word given in Capital Letters is followed by four answer words. Out of these only one cannot be formed using the letters of the given word. Find out that word. ADMINISTRATION\nA. Mind  B. Ration C. Minister D. Station", 
				"35.  If A = 2, M=26 and Z = 52, then BET = ?\nA. 44 B. 54 C. 64  D. 72", 
				"36. Sohan started from point X and travelled forward 8km up to point Y, then turned towards right and travelled 5 km up to point Z, then turned right and travelled 7 km up to point A and then turned towards right and travelled 5km up to B. What is the distance between points B and X ?\nA. 1km B. 2km C. 3km D. 4km", 
				"37. Fertilizer consumption in India in 1984-85 was 8.21 MT. By 1990 it was 13.75 MT and by 2000 it is expected to reach 16 MT. What is your conclusion ?\nA. Fertilizer consumption is steady  B. There is a steady decrease in fertilizer consumption  C. Fertilizer consumption does not show any trend D. There is a steady increase of fertilizer consumption", 
				"38. All guilty politicians were arrested. Tom and Gopal were among those arrested.\nA. Tom and Gopal were guilty  B. Tom and Gopal were not politicians  C. All arrested people are politicians  D. All politicians are guilty", 
				"39. Botany : Plants : Entomology : ?\nA. Birds B. Plants C. Insects  D. Snakes", 
				"40. Parliament :Great Britian : : Congress : ?\nA. Japan B. India C. USA D. Netherland", 
				"41. Flow : River : : Stagnant : ?\nA. Pool B. Rain C. Stream D. Canal", 
				"42. AZBY : DWEV : : HSIR : ?\nA. JQKO B. KPOL C. KPLO D. KOLP", 
				"43. AKU: ? :: DWV: EXW. \nA. BGL  B. BLQ  C. BGQ  D. BLV", 
				"44. How many meaningful English words can be made with the letters ESLA using each letter only once in each word.\nA. None B. One C. Two D. Three", 
				"45. MO is related to PR in the same way as BD is related to \nA. FG   B. FH  C. EF  D. EG", 
				"46. B is brother of D, D is sister of F, M is brother of F. How is F related to B ?\nA. Brother B. Sister  C. brother or Sister  D. Cousin", 
				"47.  If R is coded as 2, T is coded as 4, M is coded as 5, J is coded as 3, W is coded as 6 then which of the following represents the code of TJWR ?\nA. 4625 B. 4526  C. 4325 D. None of these", 
				"48. If the vowels in the word ROUTINE are first arranged in alphabetical order followed by the consonants in alphabetical order, which of the following will be fourth for the right end after the rearrangement ?\nA. n  B. u  C. t  D. o", 
				"49. Apple is related to Fruit in the same way as Marigold is related to\nA. Fruit  B. Flower  C. Seed D. Stem", 
				"50.  In a certain code language 'simple interest' is written as 'te ne', interest free is written as 'te ja' and 'free loan' is written as 'ja pa'. How is 'loan' written in that code language ?\nA. pa   B. ja   C. te   D. ne", 
				"51. Find the missing number/letters in the series.\n DHL, PTX, BFJ, ?\nA. NRV  B. RVZ  C. CGK  D. KOS", 
				"52. Find the missing number/letters in the series. 22, 24, 28,  ?  52,  84\nA. 46 B. 36  C. 38  D. 42", 
				"53. A sister of B, B is the brother of C, C is the son of D. How is D related to A ?\nA. Mother   B. Daughter  C. Mother or Father  D. Uncle", 
				"54. Heavier coins are costlier. Ram's coin is heavier than Mohan's and costlier than Ramesh's. Naresh's coin is costlier than Ram's but lighter than Yogesh's. Ramesh's coin is costlier than Mohan's. So who is the owner of the costlier coin ?\nA. Ram  B. Ramesh  C. Yogesh  D. Naresh", 
				"55. If '+' stands for Multiplication, ' x ' stands for Division, '-' stands for Addition and '÷' stands for Subtraction, what would the following equation stand for ? /n 20 - 8 x 4 ÷ 3 + 2\nA. 41  B. 19  C. 16  D. 18", 
				"56. In a particular way of coding the word CENTRAL is coded as ABCDEFG and PLANETARIUM as HGFCBDFEIJK. With the same coding how can we express the word LANTERN ?\nA. GFCDFEG   B. GFCDBEC  C. GFCDEFG  D. GFCDBEB", 
				"57. Find the odd one out :    441, 484, 529, 566, 625\nA. 484 B. 529  C. 625  D. 586", 
				"58. What should come next in the letter series AABABCABCDABCDEABCDEF?\nA. b  B. g  C. d  D. a", 
				"59. In a row of 25 children Nayan is 14th from the right end. Arun is 3rd to the left of Nayan I the row . What is Arun's position from the left end of the row ?\nA. 8th B. 9th  C. 17th  D. 10th", 
				"60. Sadness is to happiness as defeat is to\nA. joy  B. victory   C. tears  D. victor", 
				"61. Which of these words is odd one out ?\nA. Verify B. Authenticate  C. Confirm  D. Ask   E. Substantiate", 
				"62. A person travels 12 km towards North and turns left and travels 5 km. Find the direction and distance, he is now from the starting point ?", 
				"63. 'man' is coded as 'woman', woman is coded as 'girl', 'girl' is coded as 'boy', 'boy' is coded as 'worker' then 6 years old female is known as ?", 
				"64. A spirit-level should be used to ensure that the surface is \nA. straight  B. flat  C. horizontal   D. parallel  E. aligned ",
				"65. Which two of these words are apposite in meaning ?\nA. Lose  B. Winner C. Victor D. Loser E. Vanquish"};
		
		// Paired with verbal_list by index, so answers[n] is the answer to question n. Entry 0 is
		// an empty placeholder that keeps that alignment for the introduction row, which has no
		// answer button and so never displays it.
		String verbal_answers[] = {
				"",
				"C. Woman (rest are all males)",
				"B. Hireling (rest are animals)",
				"B. 55 (rest are divisible by 3)",
				"A. Sole",
				"C. Battery (atoms combine to form molecules. Similarly cells combine to form a battery.)",
				"B. Listen",
				"C. SRQP (decrement 5 from each alphabet.)",
				"A. RW (increment 6 from each alphabet)",
				"B. April (Monday is after Sunday similarly May is after April)",
				"E. None of these \n (Its letter C)",
				"C. O (AADEINORRRTXY)",
				"D. OFDUBS",
				"E. None of these (Can either be tu or Sip)",
				"A. 5",
				"D. Rupa or Pushpa",
				"A. Nephew or Son",
				"E. None of these  \n  (its 50m)",
				"14",
				"10 (rest are odd)",
				"C. 36",
				"B. 222",
				"B. 290",
				"D. Insipid (others are characterstics of taste whereas Insipid means 'tasteless')",
				"D. Centaur (It is a mythical creature)",
				"B. Circle (It has no sides)",
				"D. Earth (It has life)",
				"C. P or M (P/M>J>R/T)",
				"A.5623(M:5, E:1, A:2, N:3, O:6, W:8)",
				"C. 13th",
				"C.(4, 24, 48) (4,4*6,4*12  similar as 3,3*6,3*12)",
				"B. 4,3,5,2,1",
				"D. 3,1,4,2,5",
				"A. IHJI (The pattern is IJHH..IJHH..IJHH)",
				"C. Minister (the word does not have letter 'e')",
				"B. 54 (the number is double of the corresponding number to that alphabet. Eg A = 1x2=2, M=13x2=26. Thus BET=(2+5+20)x2=54)",
				"A. 1km ",
				"D. There is a steady increase of fertilizer consumption",
				"A. Tom and Gopal were guilty",
				"C. Insects (Entomology is the scientific study of insects, a branch of zoology)",
				"C. USA (Congress is a national legislative body, especially that of the US.)",
				"A. Pool (The water in pool is stagnant)",
				"C. KPLO (A+3=D, W-3=X, B+3=E, Y-3=V. follow similiar pattern of +3-3 on HSIR)",
				"D. BLV (add 1 to each letter)", 
				"C. Two (SEAL and LASE)",
				"D. EG (+3 to each letter)",
				"C. brother or Sister (B,D and F are siblings where F's gender is unknown.)",
				"D. None of these (its 4362)",
				"B. u (EIOUNRT, fourth from right end is U)",
				"B. Flower (Marigold is a name of a flower)",
				"A. pa (simple=ne, interest=te, free=ja, loan=pa)",
				"A. NRV (2 previous letters from DHL is BFJ similarly PTX will have NRV as fourth element in series.)",
				"B. 36 (the difference between two consecutive numbers is as 2,4,8,18,32)",
				"C. Mother or Father (D's gender is unknown and is parent of A,B and C)",
				"C. Yogesh (Order is Yogesh, Naresh, Ram, Ramesh, Mohan)",
				"C. 16",
				"B. GFCDBEC", 
				"D. 586 (others are squares of 21,21,23 and 25)", 
				"D. a (the series is a, abc, abcd, abcde... )",
				"B. 9th (Arun's position from right is 14+3=17th. So Arun will have 8 people to his left. So his position from left end is 9th.)",
				"B. victory",
				"D. Ask (The others are synonyms.)",
				"North-West, Dist = 13km  (√(12x12)+(5x5) = √169 = 13)",
				"BOY ( 6 years female = girl, but 'girl' is coded as 'boy')",
				"C. horizontal",
				"(b,d) are exact opposites."};
		// The adapter keeps references to both arrays for the activity's lifetime; every row and
		// every answer dialog reads from them by position.
		adapter = new ListAdapter(this, verbal_list, verbal_answers);
		listView.setAdapter(adapter);
		
	}
	
	/**
	 * Adapter over the question list that produces two kinds of rows: position 0 uses the
	 * verbal_listitem_one layout with only a description text, and every other position uses
	 * verbal_listitem, which has a question text and an answer button.
	 */
	public class ListAdapter extends BaseAdapter {
		/**
		 * Written by getItemViewType as a side effect; getView uses the returned value instead, so
		 * this field only remembers the type of the last position asked about.
		 */
		int type;
		TextView title, ssbcenters;
		private Activity activity;
		private String[] verbal_list;
		private String[] verbal_answers;
		private LayoutInflater inflater = null;
		
		/**
		 * The arrays are stored as given, not copied, so both must stay index-aligned and the
		 * answers array must have an entry at every index the question array has.
		 */
		public ListAdapter(Activity a, String[] list, String[] verbal_answers) {
			activity = a;
			verbal_list = list;
			this.verbal_answers = verbal_answers;
			// The inflater comes from the activity's context, so inflated rows pick up the
			// activity's theme and resources.
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		/**
		 * The row count comes only from the question array; a question row at position n later
		 * reads verbal_answers[n], so a shorter answers array would fail with an out-of-bounds
		 * error when that row's button is pressed.
		 */
		public int getCount() {
			return verbal_list.length;
		}
		
		/**
		 * Returns the boxed position rather than the question text; code that needs the text has
		 * to index the arrays itself.
		 */
		public Object getItem(int position) {
			return position;
		}
		
		/**
		 * The id is the position, which is stable because the arrays never change after the
		 * adapter is built.
		 */
		public long getItemId(int position) {
			return position;
		}
		
		// The first row is the introduction, all others are questions
		@Override
		public int getItemViewType(int position) {
			// ListView requires the returned type to lie in 0 to getViewTypeCount() minus 1; for
			// example position 0 gives 0 and position 5 gives 1.
			if (position == 0) {
				type = 0;
			} else {
				type = 1;
			}
			return type;
		}
		
		@Override
		public int getViewTypeCount() {
			// Must match the number of distinct values getItemViewType returns. ListView keeps a
			// separate recycling pool for each type, so a convertView handed to getView was
			// inflated for the same type as the requested position.
			return 2;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The type is computed once here and then chooses both which layout to inflate and
			// which views to look up.
			int t = getItemViewType(position);
			View vi = convertView;
			// A recycled view is reused without checking its layout, which is safe only because of
			// the per-type recycling, so a row for the introduction never receives a question
			// row's view and vice versa.
			if (convertView == null) {
				if (t == 0) {
					vi = inflater.inflate(R.layout.verbal_listitem_one, null);
				} else if (t == 1) {
					vi = inflater.inflate(R.layout.verbal_listitem, null);
				}
			}
			
			// The introduction row only shows text; it has no button, so no answer listener is
			// attached.
			if (t == 0) {
				verdesc = (TextView) vi.findViewById(R.id.verbal_desc);
				verdesc.setText(verbal_list[position]);
			} else if (t == 1) {
				// The question text, including its choices after the embedded newline, goes into
				// the question row's text view.
				verdesc= (TextView) vi.findViewById(R.id.verbal_questions);
				verdesc.setText(verbal_list[position]);
				
				verbal_answer = (Button)vi.findViewById(R.id.verbal_answer);
				// A fresh listener is set every time the row is bound, because a recycled row
				// still carries the listener from the position it showed before; without this,
				// tapping the button could open the answer of a different question. The anonymous
				// class captures the final position parameter for that reason.
				verbal_answer.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						answer_button_click_listener(position);
					}
					
					// Builds and shows a new dialog on every click, so repeated taps create
					// separate dialogs rather than reusing one.
					private void answer_button_click_listener(int position) {
						// The dialog is tied to the enclosing activity rather than the adapter's
						// stored activity reference; both point to the same activity here.
						final Dialog dialog = new Dialog(VerbalPaid.this);
						// Must be called before setContentView; requesting a window feature after
						// content has been set throws an exception.
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.schedule_dialog);
						// With cancelable set to false, the back key and touches outside the
						// dialog do not dismiss it, so the Close button wired below is the only
						// way to close it.
						dialog.setCancelable(false);
						
						TextView dialog_title = (TextView)dialog.findViewById(R.id.dialog_title);
						// Because position equals the question number, pressing the button on
						// question 5's row gives the title "5. Answer".
						dialog_title.setText(position+". Answer");
						TextView dialog_desc = (TextView)dialog.findViewById(R.id.dialog_desc);
						// Looks up the answer by the same position as the question; for example
						// position 3 shows "B. 55 (rest are divisible by 3)".
						dialog_desc.setText(verbal_answers[position]);
						
						dialog.show();
						// The button belongs to the dialog's content view, which was set above, so
						// it can be found here even though the dialog is already showing.
						Button dialog_button = (Button)dialog.findViewById(R.id.dialog_button);
						// The label is set in code, so it replaces whatever text the shared dialog
						// layout defines for this button.
						dialog_button.setText("Close");
						dialog_button.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Dismissing is the only exit because the dialog is not
								// cancelable; the dialog object is local to this click, so nothing
								// else keeps a reference to it after it closes.
								dialog.dismiss();
							}
						});
					}
				});
			}
			
			// Returns either the recycled view after rebinding it, or the newly inflated one, so
			// the list always gets a view filled for the requested position.
			return vi;
		}
	}
}
