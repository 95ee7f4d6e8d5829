/*
 * Runs the push-message flow against the stub server that Screens.startServer starts before each
 * test. Robolectric does not run a started service by itself, so runStartedGcmService takes the
 * service intent the app started and drives GCMIntentService through create and startCommand.
 * Screens.waitUntil then pumps the main looper until the background work shows up at the server or
 * in preferences. One test registers on first launch, declines the prompt, and checks the server,
 * the registrar and both preference stores. The other delivers two RECEIVE broadcasts and reads
 * them back, newest first, in the messages screen.
 */
package com.dalretro.android.dwstadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalretro.android.dwstadium.activity.HomeActivity;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Push messages: registering, the first launch's prompt, and the messages that arrive. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * The Robolectric application, whose started services, shared preferences and notification
	 * manager the tests inspect.
	 */
	private Application app;

	@Before
	public void server() {
		// Runs before every test, but the server is started only once per JVM.
		Screens.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	/** The ids that the push server keeps. */
	private static List<String> registeredIds() {
		// devices.php answers with one registered id per line.
		try (InputStream in = new URL(ServerUtilities.SERVER_URL + "devices.php").openStream()) {
			return Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"));
		} catch (Exception e) {
			// The checked exception is wrapped because this method is called inside waitUntil's
			// BooleanSupplier lambdas, which cannot throw one.
			throw new IllegalStateException(e);
		}
	}

	/** Runs the GCM intent service for the intent that the GCM receiver started, as Android does. */
	private void runStartedGcmService() {
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		// startCommand(0, 1) passes flags 0 and start id 1, so the service handles this one
		// intent.
		Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1);
	}

	@Test
	public void answeringNoToThePromptDropsTheRegisteredDeviceFromThePushServer() {
		Robolectric.buildActivity(HomeActivity.class).setup();
		runStartedGcmService();
		// Registration reaches the server from background work, so the test polls until the
		// registrar records it before reading the id.
		Screens.waitUntil("the device's registration", () -> GCMRegistrar.isRegisteredOnServer(app));
		String regId = GCMRegistrar.getRegistrationId(app);
		assertTrue(registeredIds().contains(regId));

		AlertDialog prompt = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// ProgressDialog extends AlertDialog, so it is excluded in order to find the yes/no
			// prompt.
			if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
				prompt = (AlertDialog) dialog;
			}
		}
		assertEquals("Do you want to register for Push Messaging from Northfield Arena?",
				shadowOf(prompt).getMessage().toString());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Declining the prompt has to remove this id from the server, so the test polls the server
		// until the id is gone.
		Screens.waitUntil("the server to drop the device", () -> !registeredIds().contains(regId));
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		// Declining also leaves toReg set to true in the PREFERENCE store and pushNotify set to
		// false in the default preferences.
		assertTrue(app.getSharedPreferences("PREFERENCE", 0).getBoolean("toReg", false));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pushNotify", true));

		// the next launch neither asks again nor registers the device again
		ShadowDialog.reset();
		// Recorded dialogs are cleared so that only this second launch's dialogs are checked: with
		// toReg set, no GCM service is started and the only dialogs shown are progress dialogs.
		Robolectric.buildActivity(HomeActivity.class).setup();
		assertEquals(null, shadowOf(app).getNextStartedService());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertTrue(dialog instanceof ProgressDialog);
		}
	}

	private void deliver(String message) {
		// A C2DM RECEIVE broadcast limited to the app's package reaches its GCM receiver. Idling
		// the looper lets the receiver run and start the intent service, which is then run by
		// hand.
		Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
				.putExtra("from", "Northfield Arena").putExtra("message", message);
		app.sendBroadcast(receive);
		shadowOf(app.getMainLooper()).idle();
		runStartedGcmService();
		// Received messages are kept under messages in the PUSH preferences; polling waits until
		// this text appears there.
		Screens.waitUntil("the message to be kept", () -> app.getSharedPreferences("PUSH", 0).getString("messages", "").contains(message));
	}

	@Test
	public void deliveredMessagesAreNotifiedAndListedNewestFirstInMessages() {
		// pushNotify is switched on so that a delivered message raises a notification.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pushNotify", true).commit();
		deliver("Doors open at 6pm");
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The first notification must be posted before the second message is sent, which keeps the
		// two deliveries in order.
		Screens.waitUntil("the notification", () -> shadowOf(notifications).size() == 1);
		deliver("Kick-off moved to 8pm");

		PushActivity messages = Robolectric.buildActivity(PushActivity.class).setup().get();
		LinearLayout holder = messages.findViewById(R.id.push_holder);
		// Two rows, newest first: the later message sits at index 0, and each row also shows the
		// sender from the from extra.
		assertEquals(2, holder.getChildCount());
		assertEquals("Kick-off moved to 8pm", ((TextView) holder.getChildAt(0).findViewById(R.id.push_message)).getText().toString());
		assertEquals("Doors open at 6pm", ((TextView) holder.getChildAt(1).findViewById(R.id.push_message)).getText().toString());
		assertEquals("Northfield Arena", ((TextView) holder.getChildAt(1).findViewById(R.id.from)).getText().toString());
	}
}
