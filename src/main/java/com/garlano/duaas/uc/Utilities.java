package com.garlano.duaas.uc;

public class Utilities {

	/**
	 * Function to convert milliseconds time to Timer Format Hours:Minutes:Seconds
	 */
	public String milliSecondsToTimer(long milliseconds) {
		String finalTimerString = "";
		String secondsString = "";

		// 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "1:2:05".
		int hours = (int) (milliseconds / (1000 * 60 * 60));
		int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
		int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

		if (hours > 0) {
			finalTimerString = hours + ":";
		}

		// Only seconds get zero padding; minutes do not.
		if (seconds < 10) {
			secondsString = "0" + seconds;
		} else {
			secondsString = "" + seconds;
		}

		finalTimerString = finalTimerString + minutes + ":" + secondsString;

		return finalTimerString;
	}

	/**
	 * Function to get Progress percentage
	 * 
	 * @param currentDuration
	 * @param totalDuration
	 * */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		Double percentage = (double) 0;

		// Whole seconds are used, so 1999 ms counts as 1. If totalDuration is under 1000 ms the
		// division is by zero, which on doubles gives NaN or Infinity, not an exception.
		long currentSeconds = (int) (currentDuration / 1000);
		long totalSeconds = (int) (totalDuration / 1000);

		// calculating percentage
		percentage = (((double) currentSeconds) / totalSeconds) * 100;

		// return percentage
		return percentage.intValue();
	}

	/**
	 * Function to change progress to timer
	 * 
	 * @param progress
	 *            - SeekBar Seek's position
	 * @param totalDuration
	 * */
	public int progressToTimer(int progress, int totalDuration) {
		int currentDuration = 0;
		// Truncated to whole seconds first, so progress 50 of 4500 ms gives 2000 ms.
		totalDuration = totalDuration / 1000;
		currentDuration = (int) ((((double) progress) / 100) * totalDuration);

		// return current duration in milliseconds
		return currentDuration * 1000;
	}
}
