/*
 * Shows one chapter of text kept as a raw resource. The resource is chosen by joining Vars.book
 * and Vars.chapCount into a field name on R.raw and resolving that name by reflection. printFile
 * reads the resource line by line into Vars.arrAll, builds an HTML string of coloured lines, shows
 * it right-aligned in the loaded font and scrolls to the top. The arrow buttons move the shared
 * static Vars.chapCount between 1 and Vars.bookchapter and redraw, so the Vars fields must name an
 * existing resource before this activity starts.
 */
package com.galtetix.midrash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Vector;

public class TextViewer extends Activity {
	
	public TextView tv;
	public static Typeface mFace;
	public TextView txtTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resources);
		
		txtTitle = this.findViewById(R.id.tit1);
		// Loaded again on every onCreate and kept in a static field, so the last loaded instance
		// is shared.
		mFace = Typeface.createFromAsset(getAssets(), "fonts/SILEOT.ttf");
		
		setTitle(Vars.Titl);
		
		tv = this.findViewById(R.id.res1);
   	 	
   	 	ImageButton btnleft = findViewById(R.id.left);
   	 	ImageButton btnback = findViewById(R.id.back);
   	 	ImageButton btnright = findViewById(R.id.right);
		
   	 txtTitle.setTextSize(Vars.txtSize);
   	 txtTitle.setTypeface(mFace);
   	 txtTitle.setText(Vars.PartTitle);
		btnleft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				left();			  
			}
		});

		btnback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();  
			}
		});
		
		btnright.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				right();
			}
		});
	    
		// Runs last, after every view field is set, because printFile uses tv and mFace.
		printFile();
		
	}//ON CREATE
	
//OPTIONS
@Override 
public boolean onCreateOptionsMenu(Menu menu) { 
//Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.title_icon, menu); 
	return true; 
	}

@Override 
public boolean onOptionsItemSelected(MenuItem item) { 
	// Selects by the item's order, not its id, so the order values in the title_icon menu decide
	// which branch runs.
	switch(item.getOrder()) { 
				
	case 0: 
		new AlertDialog.Builder(this).setTitle(Vars.Titl1)
		.setIcon(R.drawable.black_s)
         .setMessage(R.string.about)
         .setPositiveButton(android.R.string.ok, null)
         .show();
		break;

	case 1: 
		Intent intent =new Intent(TextViewer .this, DefaultValues.class); 
		startActivity(intent); 
		// Finishing removes this viewer from the back stack, so leaving DefaultValues returns to
		// the activity below it.
		finish(); 
		break; 
	} 
	return true; 
} 
	
//PRINTER
private void printFile() {
 
 	try {
 		String backColor;
 		String textColor;
 		// The hex strings feed the HTML font tags, while the Color constants style the TextView
 		// itself; both must agree.
 		if(Vars.invert){
 			 backColor = "#000000";
 			 textColor = "#FFFFFF";
 			tv.setTextColor(Color.WHITE);
 			tv.setBackgroundColor(Color.BLACK);
 		}else{
 			 backColor = "#FFFFFF";
 			 textColor = "#000000";
 			tv.setTextColor(Color.BLACK);
 			tv.setBackgroundColor(Color.WHITE);
 		}
		 // For example, book "a" with chapCount 3 looks up R.raw.a3; if no such field exists,
		 // NoSuchFieldException is caught below and the old text stays shown.
		 int resourceId = this.getFieldValue(Vars.book+Vars.chapCount, R.raw.class);
		 Vars.arrAll = this.getFile(resourceId);  
		 Vars.arrAllWrap = null;
		 
		 String[] arr = new String[Vars.arrAll.size()];
		 Vars.arrAll.toArray(arr);
		 String html = "";  
 		
	tv.setTypeface(mFace);
 
	for(int i = 0; i < arr.length; i++){
	// Each leading X is in the background colour, so it is invisible and only indents the line.
	html = html +"<font color="+backColor+">X</font><font color="+textColor+">"+removeText(arr[i])+"</font><br>";
	}
	// Appends a final line made only of background-coloured Xs, so the text ends with a line that
	// looks blank.
	html = html +"<font color="+backColor+">XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX</font><font color="+textColor+"></font><br>";


	tv.setTextSize(Vars.txtSize);
	tv.setGravity(Gravity.RIGHT);
	tv.setText(Html.fromHtml(html));
	scrollToTop();
 		    
 		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
 		catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
 
 	}//PRINTFILE	
 
private int yomChap() {
	  // Date.getDay gives the day of the week, 0 for Sunday through 6 for Saturday.
	  return new Date().getDay();
}

 
 private void scrollToTop() {
    final ScrollView s = findViewById(R.id.s1);
         // Posting delays the scroll until after layout, when tv.getLayout() is no longer null.
         s.post(new Runnable(){
             public void run() {
            	int y = tv.getLayout().getLineTop(0);
            	 s.scrollTo(0, y);
             }
         }); 
 }

 /**
  * Strips every dot only when the first dot is the last character, so "abc." becomes "abc" but
  * "a.b." stays unchanged because indexOf finds the dot at index 1.
  */
 private String removeText(String string){
	 
	 String out = string;
	 
		 
	 if((out != "") && (out.indexOf(".") == out.length() - 1) && out.length() != 0){
		 out = out.replace(".", "");
	 }
	return out;
 }
 
 /**
  * With bookchapter 5, chapCount moves up to 5 and then stops changing.
  */
 private void left() {
	 if(Vars.chapCount < Vars.bookchapter){
			Vars.chapCount = Vars.chapCount+1;
			txtTitle.setText(Vars.PartTitle);
			printFile();
			}
 }

 /**
  * chapCount never goes below 1, so from chapter 1 this does nothing.
  */
 private void right() {
		if(Vars.chapCount != 1){
		 Vars.chapCount = Vars.chapCount - 1;
		 txtTitle.setText(Vars.PartTitle);
		 printFile();
		}
 }
 
//READS TXT FILES IN RAW
	private Vector<String> getFile(int resId){
		   // On an IOException, the lines read so far are returned; the finally block closes the
		   // stream in every case.
		   InputStream inputStream = null;
		  Vector<String> arrAll = new Vector<String>();
		   try {
			   inputStream = this.getResources().openRawResource(resId);
			   InputStreamReader inputreader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
			   BufferedReader buff = new BufferedReader(inputreader);
			   
			   String text;  
			   while ((text = buff.readLine()) != null) {  
			   // one entry per line
			   arrAll.addElement(text); }  
		   }
		   catch (IOException e) { 
		   }
		   finally {  
			   // close the stream
			   if (inputStream != null) { try { inputStream.close(); } catch (IOException e) {} }  
		   }
		return arrAll;
	   }//getFile
	
	/**
	 * For a static field, getInt ignores its object argument, so passing the class still returns
	 * the resource id.
	 */
	private int getFieldValue(String name, Class<R.raw> clazz) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException
	{
		Field field  = clazz.getDeclaredField(name);
		return field.getInt(clazz);
	}//getFieldValue
}
