package de.talvarex.time;

public class TimeFormat {

	/**
	 * Seconds as HH:MM:SS. Hours do not wrap at a day, so 90061 gives 25:01:01.
	 */
	public static String getTime(int seconds) {
		int hours = seconds / 3600;
		int minutes = (seconds % 3600) / 60;
		int secs = seconds % 60;
		return String.format("%02d:%02d:%02d", hours, minutes, secs);
	}

}
