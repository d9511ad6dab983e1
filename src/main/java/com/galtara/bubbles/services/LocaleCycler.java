package com.galtara.bubbles.services;

import java.util.Locale;

public final class LocaleCycler {
	

	private static Locale[] locales;
	private static int index = 0;
	
	/**
	 * Cycles through the available locales without end, wrapping with modulo.
	 */
	public static Locale nextLocale() {
		if (locales == null) {
			locales = Locale.getAvailableLocales();
		}
		return locales[index++ % locales.length];
	}
	
	public static Locale previousLocale() {
		if (locales == null) {
			locales = Locale.getAvailableLocales();
		}
		if (index > 1){
			// Steps back over the shown entry and returns the one before it; at the first entry
			// the index stays put.
			return locales[(--index - 1) % locales.length];
		}else{
			return locales[0];
		}
	}
	
	
}
