package com.dalretro.android.dwstadium.utils;

/**
 * Field rules of the enquiry and table booking forms. Each takes the trimmed text of its field.
 */
public class ValidationUtils {

	/** Letters, with spaces, apostrophes, dots and hyphens between them: "Mary O'Neil-Smith". */
	public static boolean isValidName(String name) {
		return name.matches("[A-Za-z]+([ '.-]+[A-Za-z]+)*\\.?");
	}

	/**
	 * 10 to 13 digits, spaces allowed between them, after an optional leading +: "01632 960001",
	 * "+44 7700 900123".
	 */
	public static boolean isValidPhoneNumber(String phoneNumber) {
		int digits = phoneNumber.replaceAll("[^0-9]", "").length();
		return phoneNumber.matches("\\+?[0-9 ]+") && digits >= 10 && digits <= 13;
	}

	/** The e-mail rule of AppUtils.isEmailAddressValid. */
	public static boolean isEmailAddressValid(String email) {
		return AppUtils.isEmailAddressValid(email);
	}

	/** A UK postcode, any case, with or without the space: "SW1A 1AA", "m1 1ae", "B338TH". */
	public static boolean isValidPostcode(String postcode) {
		return postcode.toUpperCase().matches("[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}");
	}
}
