/*
 * Shows a fixed set of sixty situation prompts, each paired with a sample response, as swipeable
 * pages in a ViewPager. The pager asks getCount for the page total, then calls instantiateItem for
 * each position it needs. That method inflates one layout, fills its two text views from allsrt
 * and allreact at the same index, adds the view to the container and returns it as the page key.
 * isViewFromObject matches that key back to the view, and destroyItem removes it again. The
 * inflater set in the constructor must exist before the pager asks for any page, and the two
 * arrays must stay aligned index by index.
 */
package com.soltavan.crackssb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter with no per-page state of its own: every page is rebuilt from the string arrays whenever
 * the pager needs it, so valid positions are 0 to getCount() - 1, here 0 to 59.
 */
public class SlideSrt extends PagerAdapter {

    Context context;
    /**
     * Set once in the constructor and reused by instantiateItem for every page inflation, so it
     * must be non-null before the adapter is attached to a pager.
     */
    LayoutInflater inflater;

    /**
     * Package-private constructor; it calls getSystemService on the given context, so a null
     * context fails here with a NullPointerException rather than later during paging.
     */
    SlideSrt(Context context){
        // getSystemService returns Object, so the cast to LayoutInflater is required;
        // LAYOUT_INFLATER_SERVICE is the standard key that yields an inflater tied to the given
        // context's configuration.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Situation prompts, numbered 1 to 60. Each srtN is placed at index N-1 of allsrt, and the
     * pager shows that index as page N-1. The text is displayed verbatim, so any wording, spacing
     * or spelling here appears on screen exactly as written.
     */
    String srt1 = "Your friend need urgent money from you for his father's operation and you found a Purse full of money along with the ID of owner, you will";
    String srt2 = "Your captain falls ill and team left with no leader, you will";
    String srt3 = "His exams are drawing near and he has to cover a large syllabus but his friend who is weak in studies, comes to him for help. He will";
    String srt4 = "To check the growth of population, what according to you can be done?";
    String srt5 = "His father wants him to join his profession but he is interested to join defence. Hi will";
    String srt6 = "He returns late at night from the NCC camp and hit step mother does not watn to open the door of the house. He will";
    String srt7 = "You want to marry a girl/boy but your parents are not ready, you will";
    String srt8 = "He has gone to the coastal  area with a group of friends. Suddenly the storm starts approaching. The tide is rising. He will";
    String srt9 = "In a party thrown by him on his promotion his boss gets annoyed due to the sarcastic remarks of his elder brother and he leaves the party without taking meals. He will";
    String srt10 = "In the cinema hall, where he is seeing a picture in the last row, some bad elements are teasing a girl in a front row. He will";
    String srt11 = "You fall ill before your exams, you will";
    String srt12 = "He finds people are quarreling  over a purse fallen from the bus. The police have approached and they have run away and he is found with the purse by the police. Police takes him into police station. He will ";
    String srt13 = "While going to the college he finds that a cyclist has been knocked down by a fast moving car and could not note down the number of the car. He will ";
    String srt14 = "You have joined an educational institute which is far from home. You are happy/unhappy and why?";
    String srt15 = "Some people are climbing the mountain but one of them loses the grip on the rope and falls down. He will ";
    String srt16 = "You have to attend the marriage of a friend's sister in another city, just one day before when you have to leave your other good friend arrives and tells he/she has to stay at your home and has some work in your city. You will";
    String srt17 = "He is going in a taxi. The car moving ahead of him throws out a person and runs away. He will ";
    String srt18 = "He finds that his girlfriend is moving with his opponent. He will ";
    String srt19 = "There is a flood in the river and many houses of his village have fallen down. His house is about to collapse. Its late at night. He will";
    String srt20 = "He is to go with his friend to play a hockey match in the city. His friend does not turn up and both the tyres of his scooter are flat. He will";
    String srt21 = "Being invited to a party of a 7 year old kid of neighbor, what will you do?";
    String srt22 = "While going for the exam he finds that a person has fallen down from a moving bus. He will ";
    String srt23 = "Two groups are fighting over a religious problem and he belongs to the minority group. He will ";
    String srt24 = "In a moving train you see a thief snatch away a women's purse and jump out of the train. You will";
    String srt25 = "He and his brother have gone to the forest and have lost their way. Its getting dark. He will ";
    String srt26 = "While going in a boat in a river, he falls down in a fast current. He does not know to swim. He will ";
    String srt27 = "While going on trekking in midway you come to know that the person responsible for bringing the food packets has forgot to bring. You being the leader of the group will";
    String srt28 = "He is working in an organization and his close friend, in the same office is being harassed by his boss. He will ";
    String srt29 = "He has arranged a party to please his boss for his promotion, party is halfway, Someone close to him gives a bad news. He will ";
    String srt30 = "He has arranged a party in the lawn and suddenly it started raining. Large number of guests has already arrived. He will ";
    String srt31 = "In any discussion you always win an argument, what do you think is the reason?";
    String srt32 = "His parents are not in a position to bear the expenditure but he still wants to continue studies. He will ";
    String srt33 = "He is to catch a train but the coolie has disappeared with his luggage. The train is about to leave. He will ";
    String srt34 = "While going for exam you see an injured person lying on the road. You will";
    String srt35 = "His parents have asked him to return early in the evening but his friend wants to celebrate a late evening party. He will ";
    String srt36 = "Two officers, under whom he is working, are not in good term and hence he is getting contradictory instructions. He will ";
    String srt37 = "He went to Shimla on a trip. There he finds that all his items have been stolen. He will ";
    String srt38 = "At midnight he hears a female voice close to his house. She is in a terrified state. He will ";
    String srt39 = "His final degree exams are starting tomorrow and he also got a job interview tomorrow. He is in great need of a job. He will ";
    String srt40 = "He was taking his father for the tournament who is in a wheelchair. While coming out of the house he slips on a banana peel and gets hip joint fracture. It is raining heavily and no conveyance nearby. He will ";
    String srt41 = "His exams are starting next week and not fully prepared. His father friend suddenly comes to the house and there is no one to look after him. He will.";
    String srt42 = "You are very successful any have many jealous people who you suspect are planning against you. You will";
    String srt43 = "His parents are quite old and he is their eldest son. The economic condition of the house is weak. They want him to continue his studies. He will ";
    String srt44 = "His mother is very sick but his boss has refused to give him leave. He will ";
    String srt45 = "When you see somebody in your school/college/workplace who is much more successful and is a favorite of all, you";
    String srt46 = "His friend is extremely poor but good in studies. He can't pay his fee. His own financial condition in not very good but wants to help his friend. He will  ";
    String srt47 = "His brother is leaving for USA after one week and he has to report for duty in an army unit deployed in the border area. He will ";
    String srt48 = "In your hostel the dal has had a lot of stones for the last ten days and you are fed up with it. What would you do?";
    String srt49 = "He is contesting in the college elections. But all the girls are with his opponent who is using them to snatch his votes. He will";
    String srt50 = "The dacoits have sent a warning to his village headman to deposit 2 lakhs or face consequences. Villagers cannot even arrange half of it. He is the village headman's son. He will ";
    String srt51 = "You are standing in the doorway of a train which has just started to move, suddenly you see a man falling off the train to the platform. You will?";
    String srt52 = "The college students are about to call a strike and they want him to join them. He will ";
    String srt53 = "You see in a deserted bazaar a man who smashes the jeweler's window and steals some ornament, jump into the car and drive away quickly. You will?";
    String srt54 = "He is the leader of the hiking party and due to some reason two members of his party want to return from the middle of the hike. He will ";
    String srt55 = "You have not done well in you NDA/CDSE/AFCAT written exam, your father asks you to drop the idea all together and try something else, you will?";
    String srt56 = "Fire broke in his village die to short circuiting of electricity at night. He is the only electrician in the village. He will ";
    String srt57 = "The electric lights of your area have gone out due to heavy rain, what will you do?";
    String srt58 = "He has lend some money to his friend and now he needs the money badly and the friend is not in a position to pay back. He will ";
    String srt59 = "While traveling by train, you come to know on the next station from which you boarded that you have lost you ticket. You will?";
    String srt60 = "While going to attend an important meeting, he saw an accident between an auto and a Tonga. He will ";

    /**
     * Sample responses, numbered to match the prompts: reactN is the answer shown beneath srtN on
     * the same page. Leading or trailing spaces inside these strings are kept and rendered as-is
     * in the reaction view.
     */
    String react1 = "Return the purse with the help of ID, contribute whatever I can to friend from my money and help in all possible way for the operation.";
    String react2 = "Volunteer to lead the team, discuss important things with ill captain motivate teammates, practice well and win the matches.";
    String react3 = "definitely help him and put in extra hours to study in the night to cope up. Thus both of them do well.";
    String react4 = "Intensify the family planning program and educate people about it more.";
    String react5 = "pursue his dreams and convince his father about his choice. His father gets convinced and he joins the defence services.";
    String react6 = "spend the night in his friend's place and come back home next morning.";
    String react7 = "Talk to my parents putting forward logical points, convince them and marry the girl/boy.";
    String react8 = "alert all on the beach to come back to safety and inform the disaster management group in that city.";
    String react9 = "apologize to him next morning in the office and explain to him that his brother did not mean any offence and that it was a misunderstanding. Thus he will calm down the issue.";
    String react10 = "intervene and stop them from doing so.He will also make sure that the culprits are sent out of the cinema hall.";
    String react11 = "Take medicine and proper rest, revise as much as I can, give the exam and pass with good marks.";
    String react12 = "tell the entire episode to the police and convince them that he is not the culprit and that he was only trying to solve the issue. Police believes him and he comes back home safely.";
    String react13 = "pickup the cyclist and take him to the nearest hospital in an auto.";
    String react14 = "Happy because I'll learn to live independently.";
    String react15 = "get back to search and rescue his teammate, give him support and recovers him.";
    String react16 = "Make the friend comfortable, tell her/him the situation and ask her/him to stay with my family and complete her/his work in the city.";
    String react17 = "quickly note down the car's number and inform the police and also call and ambulance, put the injured in the ambulance and reaches the station on time.";
    String react18 = "talk it out with her, explain to her the strength of the relationship and win her back.";
    String react19 = " remove all the valuables and take his family members to safety, and rush to help the other villagers.";
    String react20 = " catch an auto and call his friend to check on him. He will head towards the venue and reach on time.";
    String react21 = "Buy picture storybook, crayons as a present and arrange games for the kids to play.";
    String react22 = "stop an auto, put the injurred in the auto, go towards the hospital in the direction of exam, admits him and reaches the examination hall on time.";
    String react23 = "show maturity and convince both not to fight. Through his mature outlook he will pacify both groups.";
    String react24 = "Lodge a complaint with the RPF, help the women by giving her some money if she needs.";
    String react25 = "identify the the direction with the help of setting of sun and start running in the direction of his village and finally reach back home.";
    String react26 = "start dog peddling and approach the nearest boat and survive.";
    String react27 = "Come back and go for trekking another day.";
    String react28 = "advise his friend to pay more attention to his work and find reasons as to why his boss is harassing him and win him over by sincere efforts.";
    String react29 = "maintain his composure, look after the guests and after they all leave, will rush to attend the bad news.";
    String react30 = "request all of them to move inside and request the guests to help him in shifting the items inside and enjoy the party indoors.";
    String react31 = "I can influence others with my points and give practical and sounds reasons to agree to it.";
    String react32 = "take a part time job and support his studies on his own. This way he completes his studies and gets a good job too.";
    String react33 = "look for the coolie and in the process he will find find him standing near the wrong compartment. He pays him and boards the train.";
    String react34 = "Hire an auto and take the injured and admit him in a hospital which lies in the way of my exam place, inform his family, and reach on time for exam.";
    String react35 = "come back home early and explain friend as to why he cannot attend the party.";
    String react36 = "reason with both with logical talks and resolve their differences.";
    String react37 = "file an FIR, withdraw money from back and enjoys his trip. After a few days he gets his items back from police.";
    String react38 = "rush to help her on seeing her struggling from a thief he will release her and overpower theif and hand hit over to police.";
    String react39 = "call the company representative and convince them to excuse him on exam day. Later he gives the interview and gets the job.";
    String react40 = "call his brother from mobile who rushes to help him.";
    String react41 = " entertain the guest first and once he is comfortable, offer a magazine to read till his father arrives and excuses himself saying he has exam to prepare for";
    String react42 = "Keep doing my work with more caution and alertness.";
    String react43 = "take a part time job, support his parents and studies.";
    String react44 = "persuade his boss to consider him and seeing the genuineness, his boss agrees to grant him leave.";
    String react45 = "Appreciate him/her and take and learn as much good points from him/her and do hard work to improve my performance more.";
    String react46 = "help his friend to the possible extent.";
    String react47 = "give farewell to his brother a week earlier and return back on duty.";
    String react48 = "Bring the matter to the notice of the authorities in charge and if nothing happens, then report it to the superintendent.";
    String react49 = "meet the girls discretely and convince them to join him and later wins the election.";
    String react50 = "lay a trp with the help of police, prepare the villagers to fight the dacoits and finally nabs down the dacoits.";
    String react51 = "Run immediately and help the man to get on the train with all effort.";
    String react52 = "reason with them as to how strike can hamper their studies and convince them to talk to college management. He finally gets the issue resolved.";
    String react53 = "Note the number of the car, inform police immediately by phone.";
    String react54 = "convince them to stay and prove the support they need and resolve the issue.";
    String react55 = "Apply yourself to study with greater interest and hard-work and give the exam again and crack it.";
    String react56 = "rush to the scene, disconnect the mains, organize people to get sand and with his directions he puts off the fire.";
    String react57 = "Inform the power house from the nearest telephone for restoration of electricity.";
    String react58 = "ask money from his father adn later his friend returns the money when he has it.";
    String react59 = "Report it to the guard/ticket checker and do whatever he advice.";
    String react60 = "call the ambulance, put the injured in it and reach for the meeting in time.";

    /**
     * Sets page order: srt1 becomes position 0 and srt60 becomes position 59. Instance
     * initializers run in textual order, so every srtN above is already assigned when this array
     * is built. Moving this line above those fields would be an illegal forward reference and
     * would not compile. Inserting a new prompt means adding both the field and its entry here.
     */
    String[] allsrt = {srt1, srt2, srt3, srt4, srt5, srt6, srt7, srt8, srt9, srt10, srt11, srt12, srt13, srt14, srt15, srt16, srt17, srt18, srt19, srt20, srt21, srt22, srt23, srt24, srt25, srt26, srt27, srt28, srt29, srt30, srt31, srt32, srt33, srt34, srt35, srt36, srt37, srt38, srt39, srt40, srt41, srt42, srt43, srt44, srt45, srt46, srt47, srt48, srt49, srt50, srt51, srt52, srt53, srt54, srt55, srt56, srt57, srt58, srt59, srt60};
    /**
     * Must stay parallel to allsrt, with the same length and order, because instantiateItem reads
     * both arrays with one position. If this array were shorter, a later page would throw
     * ArrayIndexOutOfBoundsException. If its order were shifted, every page after the shift would
     * pair a prompt with the wrong answer. The trailing comma before the closing brace is legal
     * Java and adds no element, so the length is still 60.
     */
    String[] allreact = {react1, react2, react3, react4, react5, react6, react7, react8, react9, react10, react11, react12, react13, react14, react15, react16, react17, react18, react19, react20, react21, react22, react23, react24, react25, react26, react27, react28, react29, react30, react31, react32, react33, react34, react35, react36, react37, react38, react39, react40, react41, react42, react43, react44, react45, react46, react47, react48, react49, react50, react51, react52, react53, react54, react55, react56, react57, react58, react59, react60,};

    @Override
    public int getCount() {
        // The page count comes only from allsrt, so allreact is assumed to have at least as many
        // entries. With the current data this returns 60.
        return allsrt.length;
    }

    /**
     * The object compared here is the view that instantiateItem returned, so identity is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison matches the view added in instantiateItem. If this returned false
        // for that view, the pager could not associate the child with any page.
        return view == object;

    }

    /**
     * Called by the pager for each position it wants to keep ready, not only the visible one. For
     * example, position 3 builds a page showing srt4 above react4. The return value is the key the
     * pager later passes to isViewFromObject and destroyItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so the container supplies layout parameters but the inflated view
        // itself is returned rather than the container. That view is what gets added below and
        // returned as the key. A fresh view is inflated on every call; nothing is recycled between
        // pages.
        View view = inflater.inflate(R.layout.srtsample, container, false);

        TextView situation, reaction;
        // Both ids must exist in the srtsample layout. If either is missing, findViewById returns
        // null and the setText call below throws a NullPointerException.
        situation = (TextView) view.findViewById(R.id.srtsituation);
        reaction = (TextView) view.findViewById(R.id.srtreaction);

        // The same position indexes both arrays, which is what keeps each prompt on the same page
        // as its response. A position outside 0 to 59 would throw here before the view is added.
        situation.setText(allsrt[position]);
        reaction.setText(allreact[position]);



        // The view must be added to the container here, because PagerAdapter leaves adding
        // children to the adapter. Index 0 only decides child order inside the container. The
        // pager places each page by its own position bookkeeping, so this index does not affect
        // which page appears where.
        container.addView(view, 0);
        // Returning the view itself, rather than a separate key object, is what lets
        // isViewFromObject use a plain identity check.
        return view;
    }

    /**
     * Called when a page moves outside the pager's kept range or the adapter is replaced. The
     * object is whatever instantiateItem returned for that position, which here is always the
     * inflated View, so the cast below holds.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view detaches it from the pager so it can be garbage collected. If the user
        // swipes back, instantiateItem inflates and fills a new view for that position instead of
        // reusing this one.
        container.removeView((View) object);
    }
}
