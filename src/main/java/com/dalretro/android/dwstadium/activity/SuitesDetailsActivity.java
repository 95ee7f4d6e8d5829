/*
 * Fills four text views with the title, features, dimensions and capacities of one suite, chosen
 * by the "Button" extra of the launching intent. The label is compared case-insensitively against
 * eight fixed labels in turn; each branch sets all four views, and since the labels differ, at
 * most one branch matches. All content is hard-coded here, so changing a suite's details means
 * editing its branch.
 */
package com.dalretro.android.dwstadium.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;

public class SuitesDetailsActivity extends DwStatdiumBaseActivity {
	private TextView	titleTextView, featuresTextView, dimensionsTextView, capacitiesTextView;
	/**
	 * Defaults to empty so a missing label matches no branch instead of failing on
	 * equalsIgnoreCase.
	 */
	String				text	= "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suites_activity_details);
		titleTextView = (TextView) findViewById(R.id.l1);
		featuresTextView = (TextView) findViewById(R.id.l3);
		dimensionsTextView = (TextView) findViewById(R.id.l5);
		capacitiesTextView = (TextView) findViewById(R.id.l6);

		// Only a non-null label replaces the empty default; getString returns null when the key is
		// absent.
		if (getIntent().getExtras().getString("Button") != null) {
			text = getIntent().getExtras().getString("Button");
		}

		// Matches the "club lounge" label sent by SuitesActivity because case is ignored.
		if (text.equalsIgnoreCase("Club Lounge")) {
			// Only this title goes through Html.fromHtml so it renders in bold; HTML treats the
			// newline as ordinary whitespace, unlike the plain setText titles in the other
			// branches.
			titleTextView.setText(Html.fromHtml("<b>Club Lounge</b>  \n " + " "));
			featuresTextView
					.setText(" West Stand, Level 3 \n Air-conditioning \n Natural daylight \n ISDN and telephone line \n Integral PA system \n Wi-fi \n Private bar facility "
							+ " Window blinds \n Stair and lift access \n Portable dance floor \n");
			dimensionsTextView
					.setText(" Length (min)  10.23m \n Length (max)    23.55m \n Width (min)   4.55m \n Width (max)     9.28m \n Height (min)    2.29m \n Height (max)    2.6m \n Total Area:     466 m² ");
			// Same capacities as the coors lounge branch, and the dimensions are repeated in the
			// coors lounge and springfield lounge branches, so an edit to one may need repeating
			// in the others.
			capacitiesTextView
					.setText("'U' Shape 32 \n Boardroom 45 \n Cabaret 72 \n Classroom 50 \n Dinner Dance 100 \n Lunch/Dinner 120 \n Reception 200 \n Theatre 100");
		}
		if (text.equalsIgnoreCase("Director guest")) {
			titleTextView.setText(" Director Guest \n " + " ");
			featuresTextView
					.setText(" West Stand, Level 3 \n Superb pitch views \n Air-conditioning \n Natural daylight \n Wi-fi \n Star and lift access \n");
			dimensionsTextView.setText(" Length 6.3m \n Width (max) 7.2m \n Height (min) 2.3m \n Height (max) 2.5m \n Total Area: 45.36 m² ");
			capacitiesTextView.setText("Cabaret(2 tables of 6) 12 \n Meeting(2 tables of 6) 16\n Private Dining (2 tables of 6) 20");
		}

		// This label must stay identical, apart from case, to the one SuitesActivity sends, so
		// renaming it in one file alone would stop this branch from matching.
		if (text.equalsIgnoreCase("executive sites")) {
			titleTextView.setText("Club Lounge Executive Suites \n " + " ");
			// The pieces are joined with explicit newlines, and the extra " \n " pieces put a
			// blank line into the list.
			featuresTextView
					.setText(" West Stand, Level 3 \n "
							+ " Superb pitch views \n "
							+ " \n Air-conditioning \n Natural daylight \n Wi-fi \n ISDN and telephone line\n");
			dimensionsTextView.setText(" Length 6.3m \n Width (max) 3.2m \n Height (min) 2.3m \n Height (max) 2.5m \n Total Area: 20 m² ");
			capacitiesTextView.setText(" Boardroom 10 \n Lunch/Dinner 10 \n Reception 24 \n Theatre 24");

		}

		if (text.equalsIgnoreCase("springfield lounge")) {
			titleTextView.setText("Springfield Lounge  \n " + " ");
			featuresTextView.setText(" West Stand, Level 3 \n " + " Air-conditioning \n "
					+ " \n Natural daylight \n   ISDN line \n Wi-fi \n Three Private bar facility \n");
			dimensionsTextView
					.setText(" Length (min)  10.23m \n Length (max)    23.55m \n Width (min)   4.55m \n Width (max)     9.28m \n Height (min)    2.29m \n Height (max)    2.6m \n Total Area:     466 m² ");
			capacitiesTextView
					.setText("'U' Shape 40 \n Boardroom 80 \n Cabaret 104 \n Classroom 120 \n Dinner Dance 250 \n Lunch/Dinner 270 \n Reception 350 \n Theatre 300");
		}

		if (text.equalsIgnoreCase("coors lounge")) {
			titleTextView.setText(" Coors lounge\n " + " ");
			featuresTextView
					.setText(" West Stand, Level 3 \n "
							+ " Air-conditioning \n "
							+ " \n Natural daylight \n   ISDN and telephone line \n "
							+ " Integral PA system \n   Wi-fi \n Private bar facility "
							+ " Window blinds \n   "
							+ " Stair and lift access \n Portable dance floor \n");
			dimensionsTextView
					.setText(" Length (min)  10.23m \n Length (max)    23.55m \n Width (min)   4.55m \n Width (max)     9.28m \n Height (min)    2.29m \n Height (max)    2.6m \n Total Area:     466 m² ");
			capacitiesTextView
					.setText("'U' Shape 32 \n Boardroom 45 \n Cabaret 72 \n Classroom 50 \n Dinner Dance 100 \n Lunch/Dinner 120 \n Reception 200 \n Theatre 100");
		}

		// The double space between "sport" and "lounge" is part of the match, as in the label
		// SuitesActivity sends.
		if (text.equalsIgnoreCase("DW sport  lounge")) {
			titleTextView.setText(" DW Sports Fitness Lounge  \n " + " ");
			featuresTextView.setText(" South Stand, ground level\n "
					+ " Private entrance, reception and cloakroom \n Vehicle Access \n Wi-fi \n Built-in-stage and PA system \n");
			dimensionsTextView.setText(" Length 37.97m \n Width (min) 18.82 \n Width (max) 20.08m \n Height (max) 3.1m \n Total Area: 72 m² ");
			capacitiesTextView.setText(" Cabaret 168 \n Classroom 200 \n Dinner Dance 350 \n Lunch/Dinner 400 \n Theatre 100");
		}
		if (text.equalsIgnoreCase("Player lounge")) {
			titleTextView.setText(" Player Lounge\n " + " ");
			featuresTextView.setText(" West Stand, ground level \n " + " Private entrance, reception and cloakroom \n "
					+ " Air-conditioning \n  ISDN and telephone line \n Private bar facility ");
			dimensionsTextView.setText(" Length 12.7m \n Width (max) 10.5m \n Height (min) 2.4m \n Height (max) -m \n Total Area: 133.35 m² ");
			capacitiesTextView.setText(" Cabaret 32 \n Lunch/Dinner 40 \n Reception 80 ");
		}

		// Last of the eight labels; any other label falls through every branch and leaves the
		// views unchanged.
		if (text.equalsIgnoreCase("the marquee")) {
			titleTextView.setText("The Marquee  \n " + " ");
			featuresTextView.setText(" North Stand, ground level \n "
					+ " Private reception and cloakroom \n Air-conditioning \n ISDN and telephone line \n Integral PA system \n Wi-fi  \n");
			dimensionsTextView.setText(" Length 36m \n Width (min) 9.7m \n Width (max) 17m \n Height (min) 3.4m \n Total Area: 612m² ");
			capacitiesTextView.setText(" Cabaret 256 \n Classroom 200 \n Dinner Dance 300 \n Lunch/Dinner 340 \n Reception 600 \n Theatre 30");
		}
	}
}
