/*
 * Base activity that the app's screens extend, holding navigation, menu handling and a background
 * RSS download. Navigation helpers build an Intent for a target screen, sometimes with
 * FLAG_ACTIVITY_CLEAR_TOP or typed extras, and log any launch failure instead of throwing it. The
 * options menu maps each item to one of these helpers. The inner DownloadRssFeedAsynchTask fetches
 * feeds through AppService off the UI thread, then passes a non-null result to one of four empty
 * hook methods, chosen by flags the caller sets before execute(). The location fields are shared
 * state: they are updated only by startLocationActivity and sent to LocationActivity.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.Activity;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.bl.AppService;
import com.dalretro.android.dwstadium.dto.RssFeed;
import com.dalretro.android.dwstadium.exceptions.NetworkException;
import com.dalretro.android.dwstadium.exceptions.ParsingException;
import com.dalretro.android.dwstadium.exceptions.TimeOutException;
import com.dalretro.android.dwstadium.utils.AppUtils;
import com.dalretro.android.dwstadium.utils.GeoLocationUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * All Activities/Screens in the application should extend this class. All common
 * functionalities like HeaderView,ListController etc. should go in this class.
 */
public abstract class DwStatdiumBaseActivity extends Activity implements
		View.OnClickListener {

	protected Button contactButton;

	protected Button infosButton;

	protected Button infoButton;

	protected TextView headerTextView;

	/**
	 * Both coordinates start at 0.0 and keep the last fix read; if no location is available, the
	 * previous values (or zeros) are sent instead.
	 */
	double currentLatitude = 0.0;

	double currentLongitude = 0.0;

	

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	/**
	 * Set the Content View
	 */ 
	@Override
	public void setContentView(int layoutResID) {

		super.setContentView(layoutResID);

	}

	/**
	 * On click of Information Detail button start the information detail screen
	 */

	public void onInfoDetail(View v) {

		startActivityWithClearTop(InfoDetailActivity.class);

	}

	/**
	 * On click of Information button start the information screen
	 */

	public void onInfo(View v) {

		startActivityWithClearTop(InfoActivity.class);

	}

	/**
	 * Set the click listeners on the header buttons
	 */

	private void initHeaderViewControls() {
		// Registers this activity as the listener for each header button that a subclass has
		// assigned; null buttons are skipped so screens without them still work.
		try {
			
			if (contactButton != null) {
				contactButton.setOnClickListener(this);
			}
			

			if (infoButton != null) {
				infoButton.setOnClickListener(this);
			}

		} catch (Exception e) {

			e.printStackTrace();

		}
	}
	
	/**
	 * Empty on purpose: clicks on registered header buttons do nothing unless a subclass overrides
	 * this.
	 */
	@Override
	public void onClick(View view) {

	}

	/**
	 * This method is used to set the alertDialog on contact button click.
	 * alertDialog has two options either call or send an email on contact us
	 * email address.
	 */

	protected void contactButtonClicked() {

		AppUtils.showCallEmailDialog(this);

	}

	/**
	 * Inflate the menu on actionbar.
	 */

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.menu, menu);

		return true;

	}

	/**
	 * handle the menu item selection
	 */
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection

		boolean result = false;

		// Each known item starts its screen and returns true to mark the event consumed; any other
		// id is left to Activity's default handling.
		switch (item.getItemId()) {

		case R.id.homeMenuItem:

			startActivityWithClearTop(EnquiryActivity.class);

			result = true;

			break;


		case R.id.shopsMenuItem: {
			
			startActivityWithClearTop(WeddingActivity.class);

			result = true;

			break;
		}
			

		case R.id.moreMenuItem:

			startActivityWithClearTop(MoreActivity.class);
			
			result = true;

			break;

		case R.id.findusMenuItem:
			// Find-us goes through startLocationActivity rather than startActivityWithClearTop so
			// the current coordinates travel with the Intent.
			startLocationActivity();
			result = true;
			break;
		case R.id.informationMenuItem:
		
			startActivityWithClearTop(RigalettosActivity.class);
			
			result = true;
			break;

		default:

			result = super.onOptionsItemSelected(item);

			break;

		}

		return result;

	}

	/**
	 * This method sends email to recipient with provided email subject and
	 * email body
	 * 
	 * @param sendToEmailId
	 * @param emailSubject
	 * @param emailBody
	 */
	protected void sendEmail(String sendToEmailId, String emailSubject,
			String emailBody) {
		AppUtils.startEmailActivity(this, sendToEmailId, emailSubject,
				emailBody);
	}

	/**
	 * Start Location activity
	 */

	private void startLocationActivity() {
		try {
			// The returned location may be null, in which case the stored fields are left
			// unchanged.
			Location currentLocation = GeoLocationUtil.getGeoLocation(this);

			if (currentLocation != null) {
				this.currentLatitude = currentLocation.getLatitude();
				this.currentLongitude = currentLocation.getLongitude();
			}

			Intent intent = new Intent(this, LocationActivity.class);

			// Both values are put as double extras under these exact keys.
			intent.putExtra("currentLatitude", currentLatitude);

			intent.putExtra("currentLongitude", currentLongitude);

			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(intent);
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	/**
	 * Any exception from building or starting the Intent is printed and swallowed, so a failed
	 * launch leaves the user on the current screen.
	 */
	protected void startActivity(Class<?> classObj) {
		try {
			Intent intent = new Intent(this, classObj);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the framework ListActivity class, passing the list type and header text as extras.
	 */
	protected void startListActivity(String headerText, int listType) {
		try {

			Intent intent = new Intent(this, ListActivity.class);

			intent.putExtra("listType", listType);

			intent.putExtra("headerText", headerText);

			startActivity(intent);
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	/**
	 * Only entries with a non-empty key and a non-null value of type String, Boolean, Integer,
	 * Float, Double or Byte are copied; other types are dropped without notice. A null class
	 * starts nothing, while a null or empty map still starts the activity with no extras. Example:
	 * {"id"=5, "tag"=new Object()} passes only "id" as an int extra.
	 */
	protected void startActivityWithExtras(Class<?> classObj,
			HashMap<String, Object> hashMap) {
		try {

			if (classObj != null) {
				Intent intent = new Intent(this, classObj);

				// If data to pass is being passed get that data and pass with
				// the intent

				if (hashMap != null && hashMap.size() > 0) {

					Set<String> keys = hashMap.keySet();

					for (String key : keys) {

						if (isValidString(key)) {

							Object value = hashMap.get(key);

							if (value != null) {

								// Dispatch uses the simple class name; these wrapper classes are
								// final, so an exact name match is enough to pick the putExtra
								// overload.
								String datatype = value.getClass()
										.getSimpleName();

								if (isValidString(datatype)) {

									if (datatype.equals("String")) {

										intent.putExtra(key, (String) value);
									} else if (datatype.equals("Boolean")) {

										intent.putExtra(key, (Boolean) value);
									} else if (datatype.equals("Integer")) {

										intent.putExtra(key, (Integer) value);
									} else if (datatype.equals("Float")) {

										intent.putExtra(key, (Float) value);
									} else if (datatype.equals("Double")) {

										intent.putExtra(key, (Double) value);
									} else if (datatype.equals("Byte")) {

										intent.putExtra(key, (Byte) value);
									}
								}
							}
						}
					}
				}

				startActivity(intent);
			}
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	
	/**
	 * Only null and "" count as invalid; a string of spaces passes.
	 */
	protected boolean isValidString(String string) {
		return string != null && string.length() > 0;
	}

	/**
	 * setFlags replaces all flags with CLEAR_TOP. If the target is already in the task, the
	 * activities above it are finished and it comes to the front, so menu hops do not stack up
	 * copies.
	 */
	protected void startActivityWithClearTop(Class<?> classObj) {
		try {

			Intent intent = new Intent(this, classObj);

			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(intent);
		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	protected int getScreenHeight() {

		Display display = getWindowManager().getDefaultDisplay();

		// Height in pixels of the default display; getScreenWidth works the same way.
		return display.getHeight();

	}

	protected int getScreenWidth() {

		Display display = getWindowManager().getDefaultDisplay();

		return display.getWidth();

	}

	/**
	 * These four hooks do nothing here; subclasses override the ones matching the flags they set
	 * on the task. They run on the UI thread from onPostExecute.
	 */
	protected void onDownloadCompleted(ArrayList<RssFeed> rssFeeds) {

	}

	protected void onFacebookDownloadCompleted(ArrayList<RssFeed> rssFeeds) {

	}

	protected void onTwitterDownloadCompleted(ArrayList<RssFeed> rssFeeds) {

	}
	
	protected void onOffersDownloadCompleted(ArrayList<RssFeed> rssFeeds) {

	}
	

	/**
	 * Returns false for null and for empty collections.
	 */
	protected boolean isValidCollection(Collection<?> objects) {

		return objects != null && objects.size() > 0;

	}

	/**
	 * Inner (non-static) class so that onPostExecute can call the enclosing activity's hooks. Set
	 * isFacebook, isTwitter or isOffers before execute(); with none set, the result goes to
	 * onDownloadCompleted.
	 */
	public class DownloadRssFeedAsynchTask extends
			AsyncTask<Void, Void, ArrayList<RssFeed>> {

		ProgressDialog progressDialog;

		String url;

		Context context;

		public boolean isFacebook;

		public boolean isTwitter;

		public boolean isOffers;

		public boolean isOpeningsTimes;

		
		/**
		 * Record which failure left the result null. They are set in doInBackground and read in
		 * onPostExecute, which runs after it.
		 */
		private Boolean isNetworkError = false;

		private Boolean isTimeoutError = false;

		private Boolean isParsingError = false;

		private boolean showProgressBar = true;

		/**
		 * The context is used for the progress dialog, toast and error dialogs, so it must be able
		 * to show windows.
		 */
		protected DownloadRssFeedAsynchTask(Context contex, String url,
				boolean showProgress) {

			this.url = url;

			this.context = contex;

			this.showProgressBar = showProgress;

		}

		@Override
		protected void onPreExecute() {

			// The dialog is created only when showProgressBar is true, and the dismissal in
			// onPostExecute is guarded by the same flag.
			if (showProgressBar)

				progressDialog = ProgressDialog.show(context, "",
						"Loading...", false);

		}

		@Override
		protected ArrayList<RssFeed> doInBackground(Void... params) {

			ArrayList<RssFeed> feeds = null;

			try {

				// On any of the three caught failures, feeds stays null and the matching error
				// flag is set.
				feeds = AppService.getRssFeeds(url);

			} catch (TimeOutException e) {

				e.printStackTrace();

				isTimeoutError = true;

			} catch (NetworkException e) {

				e.printStackTrace();

				isNetworkError = true;

			} catch (ParsingException e) {

				e.printStackTrace();

				isParsingError = true;

			}
			return feeds;
		}

		@Override
		protected void onPostExecute(ArrayList<RssFeed> result) {

			if (showProgressBar)

				progressDialog.dismiss();

			if (result != null) {

				synchronized (result) {

					// Only the first true flag counts, in the order Facebook, Twitter, Offers; a
					// task with both isFacebook and isTwitter reaches only the Facebook hook.
					if (this.isFacebook) {

						DwStatdiumBaseActivity.this.onFacebookDownloadCompleted(result);

					} else if (this.isTwitter) {

						DwStatdiumBaseActivity.this.onTwitterDownloadCompleted(result);

					}
					else if (this.isOffers) {

						DwStatdiumBaseActivity.this.onOffersDownloadCompleted(result);

					}
					else {

						DwStatdiumBaseActivity.this.onDownloadCompleted(result);

					}

				}

			} else {

				// The toast appears for every null result, including when no error flag was set.
				// After it comes at most one error dialog, checked in the order timeout, network,
				// parsing, and that flag is reset.
				Toast.makeText(context, "Unable to get data from url",
						Toast.LENGTH_SHORT).show();

				if (isTimeoutError) {

					isTimeoutError = false;

					TimeOutException.showErrorDialog(context, false);

				}

				else if (isNetworkError) {

					isNetworkError = false;

					NetworkException.showErrorDialog(context, false);

				}

				else if (isParsingError) {

					isParsingError = false;

					ParsingException.showErrorDialog(context, false);

				}

			}

		}

	}

}
