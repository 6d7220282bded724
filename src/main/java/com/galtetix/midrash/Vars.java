package com.galtetix.midrash;

import java.util.Vector;

public class Vars {
	public static String[] DATA;
	
	
	public static Vector<String> arrAll = null;//for not wrapped lines
	public static String[]arrAllWrap = null;//for wrapped lines
	
	
	public static final int SPLASH_DISPLAY_LENGHT = 2500;
	protected static final boolean RTL = true;
	
	public static String book = "";//use for file name
	
	/**
	 * The upper bound for chapCount when moving with left().
	 */
	public static Integer bookchapter = 0;//for the end of chapter
	/**
	 * Starts at 1, and left() and right() keep it between 1 and bookchapter.
	 */
	public static Integer chapCount = 1;//for Left and Right function

	public static String PartTitle = "";//for dynamic header and array fields updates
 	
	//for DefaultValues
	public static boolean loaddone = true;
	/**
	 * Text size in sp, the unit setTextSize(float) uses. The default equals small.
	 */
	public static Integer txtSize = 16;
	public static boolean invert = false;
	
//	for DefaultValues without #size
	protected static Integer large = 24;
	protected static Integer small = 16;
	
	//Title name
	public static String Titl = "Midrash";
	public static String Titl1 = "מדרש";
}
