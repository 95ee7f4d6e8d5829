package com.dalretro.android.dwstadium.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;

/**
 * Fills the title, features, dimensions and capacities views for the suite named in the "Button"
 * extra.
 */
public class SuitesDetailsActivity extends DwStatdiumBaseActivity {
	/**
	 * l1 holds the title, l3 the features, l5 the dimensions and l6 the capacities.
	 */
	private TextView	clickHereTextView1, clickHereTextView2, clickhereTextView3, clickhereTextView4;
	/**
	 * Stays empty when the extra is missing. Then no branch below matches, and the views keep
	 * their layout text.
	 */
	String				text	= "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suites_activity_details);
		clickHereTextView1 = (TextView) findViewById(R.id.l1);
		clickHereTextView2 = (TextView) findViewById(R.id.l3);
		clickhereTextView3 = (TextView) findViewById(R.id.l5);
		clickhereTextView4 = (TextView) findViewById(R.id.l6);

		// Expects the activity to be started with extras, as SuitesActivity always does.
		if (getIntent().getExtras().getString("Button") != null) {
			text = getIntent().getExtras().getString("Button");
		}

		// The checks are separate ifs, but the names are distinct, so at most one branch fills the
		// views. Matching ignores case but not spacing.
		if (text.equalsIgnoreCase("Club Lounge")) {
			// Parsed as HTML only to bold the title. In HTML the "\n" collapses to a space, so it
			// adds no line break here.
			clickHereTextView1.setText(Html.fromHtml("<b>Club Lounge</b>  \n " + " "));
			clickHereTextView2
					.setText(" West Stand, Level 3 \n Air-conditioning \n Natural daylight \n ISDN and telephone line \n Integral PA system \n Wi-fi \n Private bar facility "
							+ " Window blinds \n Stair and lift access \n Portable dance floor \n");
			clickhereTextView3
					.setText(" Length (min)  10.23m \n Length (max)    23.55m \n Width (min)   4.55m \n Width (max)     9.28m \n Height (min)    2.29m \n Height (max)    2.6m \n Total Area:     466 m² ");
			clickhereTextView4
					.setText("'U' Shape 32 \n Boardroom 45 \n Cabaret 72 \n Classroom 50 \n Dinner Dance 100 \n Lunch/Dinner 120 \n Reception 200 \n Theatre 100");
		}
		if (text.equalsIgnoreCase("Director guest")) {
			clickHereTextView1.setText(" Director Guest \n " + " ");
			clickHereTextView2
					.setText(" West Stand, Level 3 \n Superb pitch views \n Air-conditioning \n Natural daylight \n Wi-fi \n Star and lift access \n");
			clickhereTextView3.setText(" Length 6.3m \n Width (max) 7.2m \n Height (min) 2.3m \n Height (max) 2.5m \n Total Area: 45.36 m² ");
			clickhereTextView4.setText("Cabaret(2 tables of 6) 12 \n Meeting(2 tables of 6) 16\n Private Dining (2 tables of 6) 20");
		}

		if (text.equalsIgnoreCase("executive sites")) {
			clickHereTextView1.setText("Club Lounge Executive Suites \n " + " ");
			clickHereTextView2
					.setText(" West Stand, Level 3 \n "
							+ " Superb pitch views \n "
							+ " \n Air-conditioning \n Natural daylight \n Wi-fi \n ISDN and telephone line\n");
			clickhereTextView3.setText(" Length 6.3m \n Width (max) 3.2m \n Height (min) 2.3m \n Height (max) 2.5m \n Total Area: 20 m² ");
			clickhereTextView4.setText(" Boardroom 10 \n Lunch/Dinner 10 \n Reception 24 \n Theatre 24");

		}

		if (text.equalsIgnoreCase("springfield lounge")) {
			clickHereTextView1.setText("Springfield Lounge  \n " + " ");
			clickHereTextView2.setText(" West Stand, Level 3 \n " + " Air-conditioning \n "
					+ " \n Natural daylight \n   ISDN line \n Wi-fi \n Three Private bar facility \n");
			clickhereTextView3
					.setText(" Length (min)  10.23m \n Length (max)    23.55m \n Width (min)   4.55m \n Width (max)     9.28m \n Height (min)    2.29m \n Height (max)    2.6m \n Total Area:     466 m² ");
			clickhereTextView4
					.setText("'U' Shape 40 \n Boardroom 80 \n Cabaret 104 \n Classroom 120 \n Dinner Dance 250 \n Lunch/Dinner 270 \n Reception 350 \n Theatre 300");
		}

		if (text.equalsIgnoreCase("coors lounge")) {
			clickHereTextView1.setText(" Coors lounge\n " + " ");
			clickHereTextView2
					.setText(" West Stand, Level 3 \n "
							+ " Air-conditioning \n "
							+ " \n Natural daylight \n   ISDN and telephone line \n "
							+ " Integral PA system \n   Wi-fi \n Private bar facility "
							+ " Window blinds \n   "
							+ " Stair and lift access \n Portable dance floor \n");
			clickhereTextView3
					.setText(" Length (min)  10.23m \n Length (max)    23.55m \n Width (min)   4.55m \n Width (max)     9.28m \n Height (min)    2.29m \n Height (max)    2.6m \n Total Area:     466 m² ");
			clickhereTextView4
					.setText("'U' Shape 32 \n Boardroom 45 \n Cabaret 72 \n Classroom 50 \n Dinner Dance 100 \n Lunch/Dinner 120 \n Reception 200 \n Theatre 100");
		}

		// The key keeps the double space sent by SuitesActivity. Removing one space on either side
		// stops this branch from matching.
		if (text.equalsIgnoreCase("DW sport  lounge")) {
			clickHereTextView1.setText(" DW Sports Fitness Lounge  \n " + " ");
			clickHereTextView2.setText(" South Stand, ground level\n "
					+ " Private entrance, reception and cloakroom \n Vehicle Access \n Wi-fi \n Built-in-stage and PA system \n");
			clickhereTextView3.setText(" Length 37.97m \n Width (min) 18.82 \n Width (max) 20.08m \n Height (max) 3.1m \n Total Area: 72 m² ");
			clickhereTextView4.setText(" Cabaret 168 \n Classroom 200 \n Dinner Dance 350 \n Lunch/Dinner 400 \n Theatre 100");
		}
		if (text.equalsIgnoreCase("Player lounge")) {
			clickHereTextView1.setText(" Player Lounge\n " + " ");
			clickHereTextView2.setText(" West Stand, ground level \n " + " Private entrance, reception and cloakroom \n "
					+ " Air-conditioning \n  ISDN and telephone line \n Private bar facility ");
			clickhereTextView3.setText(" Length 12.7m \n Width (max) 10.5m \n Height (min) 2.4m \n Height (max) -m \n Total Area: 133.35 m² ");
			clickhereTextView4.setText(" Cabaret 32 \n Lunch/Dinner 40 \n Reception 80 ");
		}

		if (text.equalsIgnoreCase("the marquee")) {
			clickHereTextView1.setText("The Marquee  \n " + " ");
			clickHereTextView2.setText(" North Stand, ground level \n "
					+ " Private reception and cloakroom \n Air-conditioning \n ISDN and telephone line \n Integral PA system \n Wi-fi  \n");
			clickhereTextView3.setText(" Length 36m \n Width (min) 9.7m \n Width (max) 17m \n Height (min) 3.4m \n Total Area: 612m² ");
			clickhereTextView4.setText(" Cabaret 256 \n Classroom 200 \n Dinner Dance 300 \n Lunch/Dinner 340 \n Reception 600 \n Theatre 30");
		}
	}
}
