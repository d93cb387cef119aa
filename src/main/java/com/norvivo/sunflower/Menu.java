/*
 * Shows a menu of contact and sharing actions as a dialog over a transparent activity, with a
 * product slideshow as the dialog's title. onCreate builds the menu text and icons for
 * CustomAdaptor, the product captions and the product drawable ids, then drives one title
 * ImageView: a handler picks a random product every five seconds, horizontal swipes step through
 * products with wraparound, and a long press toggles the slideshow. Each product photo becomes the
 * view's background, while generateOverlay paints the caption into a bitmap shown on top of it.
 * Closing the dialog calls delayedFinish, which ends the activity after a short wait unless a
 * touch on the splash image reopens the menu first. currentID, getID, isPlaying and active are
 * shared between these callbacks and the helper threads.
 */
package com.norvivo.sunflower;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Menu extends Activity {
	/**
	 * Background view behind the dialog; its touch listener is the only way to bring the menu back
	 * once the dialog has closed.
	 */
	ImageView imageViewSplash;
	/**
	 * Read by the five-second tick and by the touch handler; only the long-press runnable flips
	 * it.
	 */
	boolean isPlaying =true;
	/**
	 * Wait in milliseconds between the dialog closing and finish() in delayedFinish.
	 */
	long finishDelay = 500;
	/**
	 * Number of products; bounds both the drawable ids built in onCreate and the index range of
	 * random_id.
	 */
	int listSize;
	/**
	 * Static, so one flag is shared by every instance: delayedFinish clears it before waiting and
	 * a splash touch sets it to cancel the pending finish.
	 */
	static boolean active = false;
	/**
	 * sX,sY hold the touch-down point, fX,fY the touch-up point and dX,dY their difference, which
	 * decides whether a gesture is a swipe.
	 */
	float x,y,sX,sY,fX,fY,dX,dY,scaledX,scaledY,scaledNegX,scaledNegY,scaledDoubleX,scaledDoubleY,scaledNegDoubleX,scaledNegDoubleY;
	/**
	 * Index of the product on screen; every caption lookup uses it, and random_id and the swipe
	 * code both write it.
	 */
	int currentID;
	/**
	 * Index whose photo is loaded; each update sets it and currentID to the same value.
	 */
	int getID;
	/**
	 * Thresholds are in view pixels: a swipe needs at least 150 along its axis and under 100
	 * across it.
	 */
	private static final int SWIPE_MIN_DISTANCE = 150;
	private static final int SWIPE_MAX_OFF_PATH = 100;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, since Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A fully transparent background, so only the splash image and the dialog show.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Entry animation: the activity slides in from the left while the old screen holds.
		overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold500);
		setContentView(R.layout.activity_menu);
		
		
		imageViewSplash = findViewById(R.id.imageViewSplash);
		
		//Add Text to text menu
		final String[] items = new String[9];
		// Position in this array is the which value received by the dialog's click listener, so
		// reordering items means reordering the switch cases too.
		items[0] = "See our latest creations...";
		items[1] = "Message us on Whatsapp";
		items[2] = "Send us an Email"; 
		items[3] = "Find us on the Web"; 
		items[4] = "Find us on Facebook";
		items[5] = "Find us on Twitter";
		items[6] = "Find us on OLX";
		items[7] = "Need help browsing catalogue?";
		items[8] = "Share our App with your friends!";
		  // setting array for icons
		final Integer[] icons = new Integer[9];
		// Parallel to items: icon k is drawn beside text k by the adapter.
		icons[0] = R.drawable.creation;
		icons[1] = R.drawable.whatsapp;
		icons[2] = R.drawable.email;
		icons[3] = R.drawable.www;
		icons[4] = R.drawable.facebook;
		icons[5] = R.drawable.twitter;
		icons[6] = R.drawable.olx;
		icons[7] = R.drawable.help;
		icons[8] = R.drawable.share;
		
		final String[] ss = {"See our latest creations...", 
							   "Message us on Whatsapp", 
					           "Send us an Email", 
							   "Find us on the Web", 
							   "Find us on Facebook",
							   "Find us on Twitter",
							   "Find us on OLX",
							   "Share our App with your friends!"};
		//Put text title image below here
		final List<String> listItemDescription = new ArrayList<String>();
		//Only used for titles on the list
		listItemDescription.add("Mixed Gem + Job's Tears Bracelet R100");
		listItemDescription.add("Tiger Eye Clay Ring R250");
		listItemDescription.add("Mushroom Earings R200");
		listItemDescription.add("Rose Quartz Copper Heart Tree R200");
		listItemDescription.add("Amethyst Silver Earings R70");
		listItemDescription.add("Amazonite Copper Tree R200");
		listItemDescription.add("Agate Silver-wire Wrap R200");
		listItemDescription.add("Fresh Water Pearl Copper Tree R200");
		listItemDescription.add("Sodalite Nguni Copper-wire Wrap R200");
		listItemDescription.add("Carnelian Silver Heart Tree R200");
		listItemDescription.add("Amethyst Silver Tree R200");
		listItemDescription.add("Rose Quartz Silver Tree R200");
		listItemDescription.add("Mookaite Silver Tree R200");
		listItemDescription.add("Howlite Silver Tree R200");
		listItemDescription.add("Snowflake Obsidian Silver Tree R200");
		listItemDescription.add("Tiger Eye Silver Tree R200");
		listItemDescription.add("Job's Tears Earings R150");
		listItemDescription.add("Ammonite Copper Pendant R250");
		listItemDescription.add("Unakite Tiger Eye Pendant R200");
		listItemDescription.add("Amethyst Tiger Eye Pendant R200");
		listItemDescription.add("Amethyst Goddess Pendant R200");
		listItemDescription.add("Rose Quartz Woven Pendant R150"); 
		listItemDescription.add("Amethyst Delicate Woven Bracelet R80");
		listItemDescription.add("Sodalite Pendant R150");
		listItemDescription.add("Amethyst Pendant R150");
		listItemDescription.add("Carnelian Silver Tree R200");
		listItemDescription.add("Karee Wood Ring R100");
		listItemDescription.add("Agate Copper-wire Wrap Pendant R200");
		listItemDescription.add("Carnelian Bracelet R100");
		listItemDescription.add("Tiger Eye Goddess Pendant R350");
		listItemDescription.add("Pearl & Ammonite Goddess Pendant R350");
		listItemDescription.add("Amethyst (L) Mushroom Pendant R250");
		listItemDescription.add("Mookaite Bracelet R100");
		listItemDescription.add("Mix Gem Bracelet R100");
		listItemDescription.add("Snowflake Obsidian Bracelet R100");
		listItemDescription.add("Jasper Silver Tree R200");
		listItemDescription.add("Tiger Eye & Carnelian Pendant R350");
		listItemDescription.add("Tiny Mushrooms R60 each");
		listItemDescription.add("'Dragonite' Ammonite Pendant R350");
		listItemDescription.add("Men's Green Eye Carob Wood Earing R90");
		listItemDescription.add("Tiger Eye Tiny Mushrooms R60"); 
		listItemDescription.add("Carnelian Tiny Mushrooms R60"); 
		listItemDescription.add("Tiger Eye + Tiny Mushroom Bracelet R150");
		listItemDescription.add("Karee Wood Earring R100");
		listItemDescription.add("Ying Yang Silver Tree R250");
		listItemDescription.add("Olive Wood Slice Pendant R100");
		listItemDescription.add("Amber Eye Wood Earrings R150");
		listItemDescription.add("Owl Lemon Wood Ring R150");
		listItemDescription.add("White Daisy Carob Wood Earring R150");
		listItemDescription.add("Yellow Daisy Carob Wood Earring R150");
		listItemDescription.add("Living Moss Terrarium R200");
		listItemDescription.add("Tiger Eye (L) Mushroom Pendant R250");
		listItemDescription.add("Carnelian Clay Ring R200");
		listItemDescription.add("Carnelian Silver Heart Tree R200");
		listItemDescription.add("Tiger Eye Silver Earrings R70");
		listItemDescription.add("Jasper Silver Earrings R70");
		listItemDescription.add("Howlite Cross Pendant R150");
		listItemDescription.add("Amazonite Silver Earrings R70");
		listItemDescription.add("Mookaite Silver Earrings R70");
		listItemDescription.add("Howlite Silver Earrings R70");
		listItemDescription.add("Rose Quartz Silver Earrings R70");
		listItemDescription.add("Rose Quartz Silver Earrings R70");
		listItemDescription.add("Howlite Silver Earrings R70");
		listItemDescription.add("Amazonite Gold Earrings R70");
		listItemDescription.add("Citrine Pendant R350"); 
		listItemDescription.add("Mix Gem Jar Pendant R200"); 
		listItemDescription.add("Suncatcher R600"); 
		listItemDescription.add("Carnelian Silver Earrings R70"); 
		listItemDescription.add("Carnelian Silver Earrings R70"); 
		listItemDescription.add("Mix Gem Dreamcatcher R150"); 
		listItemDescription.add("Mix Gem & Job's Tears Woven Necklace R250"); 
		listItemDescription.add("Crystal Quartz Delicate Woven Bracelet R80"); 
		listItemDescription.add("Jasper & Job's Tears Anklet R80"); 
		listItemDescription.add("Carob Wood Earrings R100"); 
		listItemDescription.add("Custom Men's Earring R90"); 
		listItemDescription.add("Monarch Butterfly Lemon Wood Ring R150"); 
		listItemDescription.add("Blue Eyes Carob Wood Earrings R150"); 
		listItemDescription.add("Mushroom Carob Wood Earrings R250"); 
		listItemDescription.add("Carnelian Copper & Gold Earrings R200"); 
		listItemDescription.add("Rock Crystal Mushroom Pendant R200");
		listItemDescription.add("Crochet Dreamcatcher R150");
		listItemDescription.add("Rock Crystal, Rose & Vine Pendant R200");
		listItemDescription.add("Rock Crystal, Amethyst & Vine Pendant R200");
		listItemDescription.add("Rock Crystal, Rose, Leaf & Vine Pendant R200");
		listItemDescription.add("Amethyst & Tiger Eye Purple Mushroom R200");
		listItemDescription.add("Carnelian & Clay Mushroom Pendant R150");
		listItemDescription.add("Moonstone with Pink Rose & Vine R200");
		listItemDescription.add("Blue Agate Slice Feather Pendant R300");
		listItemDescription.add("Kyanite & Fresh Water Pearl Pendant R300");
		listItemDescription.add("Amethyst Cluster 'Sisters' Pendant R300");
		listItemDescription.add("Rose Quartz, Pink Rose Silver Stud Earings R150");
		listItemDescription.add("Tiny Amethyst Mushroom Earings R150");
		listItemDescription.add("Amethyst, Purple Rose Silver Stud Earings R150");
		listItemDescription.add("Amethyst Cluster Leaf Pendant R300");
		listItemDescription.add("Carnelian/Green Quartz Rose Earings R150");
		listItemDescription.add("Tiny Living Terrarium Carnelian Earings R250");
		listItemDescription.add("Rock Crystal Glow in the Dark Mushroom Pendant R250");
		listItemDescription.add("Tiny Living Moss Terrarium with Carnelian R150");
		listItemDescription.add("Woven Magnetite Necklase R300");
		listItemDescription.add("Woven Howlite & Job's Tears Necklase R300");
		listItemDescription.add("Woven Amethyst Necklase R300");
		listItemDescription.add("Woven Citrine & Carnelian Necklase R350");
		listItemDescription.add("Woven Pyrite Necklase R300");
		listItemDescription.add("Tiny Mushroom (Amethyst, Rose Quartz, Sodalite) R100");
		listItemDescription.add("Tiny Tiger Eye / Amethyst Flat Back Mushroom R100");
		listItemDescription.add("Tiny Jar & Gemstone Pendant R300");
		listItemDescription.add("Amethyst & Clay Mushroom Pendant R200");
		// Index k shows caption k over drawable i(k+1), so listSize must not exceed the caption
		// count or the number of i-drawables, and both must stay in the same order.
		listSize = 107;
		//Title images are the drawables i1..iN
		final List<Integer> listTitleImage = new ArrayList<Integer>();
		for(int listCount=1;listCount<=listSize;listCount++){
			// Looks the drawable up by name at runtime; getIdentifier returns 0 when no drawable
			// has that name.
			listTitleImage.add(getResources().getIdentifier("i"+listCount, "drawable", getPackageName()));
		}
		    //Now using Custom Adaptor to create menu...
			ListAdapter adapter = new CustomAdaptor(this, items, icons);
			
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			final ImageView titleImage = new ImageView(this);
			
			// random_id also stores the index in currentID, so the photo (by getID) and the
			// caption (by currentID) refer to the same product.
			getID = random_id();
			titleImage.setBackgroundDrawable(getResources().getDrawable(listTitleImage.get(getID)));
			// Background holds the product photo; the image bitmap is the caption overlay drawn
			// over it.
			titleImage.setImageBitmap(generateOverlay(listItemDescription.get(currentID),"",35));
			
			
			// The slideshow ticks every 5000 ms and jumps to a random item, not the next one. It
			// re-posts itself even while paused, and stops once the activity is finishing;
			// isPlaying only skips the image change.
			final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
			    @Override
			    public void run() {
			    if(isFinishing()){
			    	return;
			    }
			    if(isPlaying){
			    	getID = random_id();
			    	titleImage.setBackgroundDrawable(getResources().getDrawable(listTitleImage.get(getID)));
			    	titleImage.setImageBitmap(generateOverlay(listItemDescription.get(currentID),"",35));
			    }
			    handler.postDelayed(this, 5000);
			    }
			    }, 5000);
		
			// Long press is timed by a delayed runnable: it is posted on ACTION_DOWN and removed
			// on ACTION_UP, so it only runs when the finger stays down 1250 ms.
			final Handler handler_longtouch=new Handler();
				Runnable mLongPressed = new Runnable() {
			        public void run() {
			             if(isPlaying){
			            	 isPlaying=false;
			            	 // The icon shows the new state: pause once the slideshow has stopped,
			            	 // play once it restarts.
			            	 titleImage.setImageResource(R.drawable.pause_button);
			             }else{
			            	 isPlaying=true;
			            	 titleImage.setImageResource(R.drawable.play_button);
			             };
			        }
			  	};
				



				
				
				
			titleImage.setOnTouchListener(new OnTouchListener()
			{ @Override
				public boolean onTouch(View v, MotionEvent event) {
					// x and y follow every event; the swipe check uses sX/sY and fX/fY instead.
					x= event.getX();
	                y= event.getY();
				  switch (event.getAction()) {
				  
		                case MotionEvent.ACTION_DOWN:
		                	handler_longtouch.postDelayed(mLongPressed, 1250);
		                	// While the finger is down, the caption overlay is replaced by the
		                	// skip icon.
		                	titleImage.setImageResource(R.drawable.skip_button);
		                    sX=event.getX(); 
		                    sY=event.getY();

		                	
		                	
		                    break;
		                    
		                case MotionEvent.ACTION_UP:
		                    handler_longtouch.removeCallbacks(mLongPressed);
		                	// isPlaying is read after any long-press toggle, so the icon matches
		                	// the current state; e.g. playing, held 1300 ms: the runnable set it
		                	// false, so the pause icon shows here.
		                	if(isPlaying){
		                    	titleImage.setImageResource(R.drawable.play_button);
		    			    	 // The thread waits 1500 ms off the UI thread, then posts the
		    			    	 // caption redraw through runOnUiThread, because views may only be
		    			    	 // changed on the UI thread.
		    			    	 Thread timer_play = new Thread(){ 
		    		            	 public void run() {
		    		            	     
		    		            		 Looper.prepare();
		    		                     boolean active_pause=false;
		    		            		 try {
		    		                        sleep(1500);
		    		            		 }
		    		            		 catch (InterruptedException e) {
		    		            			 e.printStackTrace();
		    		            		 }
		    		            		 finally{
			    		            		 if(active_pause==false){
			    		        		         runOnUiThread(new Runnable() {
			    		        		        	 @Override
			    		        		        	 public void run() {
			    		        		        		 titleImage.setImageBitmap(generateOverlay(listItemDescription.get(currentID),"",35));
			    		        		        	 }
			    		        		         });
			    		            		 }
		    		            		 
		    		            		 }
		    		                     } 
		    		            	 };
		    		            	 timer_play.start();
		    			        	        
		                    }else{
		                    	titleImage.setImageResource(R.drawable.pause_button);
			    			    	 // Same delayed caption restore as the playing branch, after
			    			    	 // showing the pause icon.
			    			    	 Thread timer_pause = new Thread(){ 
			    		            	 public void run() {
			    		            	     
			    		            		 Looper.prepare();
			    		                     boolean active_pause=false;
			    		            		 try {
			    		                        sleep(1500);
			    		            		 }
			    		            		 catch (InterruptedException e) {
			    		            			 e.printStackTrace();
			    		            		 }
			    		            		 finally{
				    		            		 if(active_pause==false){
				    		        		         runOnUiThread(new Runnable() {
				    		        		        	 @Override
				    		        		        	 public void run() {
				    		        		        		 titleImage.setImageBitmap(generateOverlay(listItemDescription.get(currentID),"",35));
				    		        		        	 }
				    		        		         });
				    		            		 }
			    		            		 
			    		            		 }
			    		                     } 
			    		            	 };
			    		            	 timer_pause.start();
			    			        	        
			                }
			                 
		                    fX=event.getX();
		                    fY=event.getY();
		                    // Positive dX means the finger moved right, positive dY means it moved
		                    // down.
		                    dX = fX-sX;
		                    dY = fY-sY;
		                    
		                    
		                 // Example: down at (100,50), up at (300,90) gives dX=200, dY=40, a right
		                 // swipe; dY of 100 or more rejects it as too diagonal.
		                 if (Math.abs(dY) < SWIPE_MAX_OFF_PATH && Math.abs(dX) >= SWIPE_MIN_DISTANCE) {  
		                             if(dX > 0){
		                            	 // A right swipe on the last product wraps to index 0;
		                            	 // with 107 products, 106 goes to 0.
		                            	 if(currentID==listTitleImage.size()-1){
		                            		 getID=0;
		                            	 }else{
		                            		 getID=currentID+1;
		                            	 }
		                            	 currentID=getID;
		                            	
		                            	 titleImage.setBackgroundDrawable(getResources().getDrawable(listTitleImage.get(getID)));
		                            	 titleImage.setImageBitmap(generateOverlay(listItemDescription.get(currentID),"",35));
		                             }else{                 
		                            	 // A left swipe on index 0 wraps to the last product.
		                            	 if(currentID==0){
		                            		 getID=listTitleImage.size()-1;
		                            	 }else{
		                            		 getID=currentID-1;
		                            	 }
		                            	 currentID=getID;
		                            	 
		                            	 titleImage.setBackgroundDrawable(getResources().getDrawable(listTitleImage.get(getID)));
		                            	 titleImage.setImageBitmap(generateOverlay(listItemDescription.get(currentID),"",35));
		                         }       
		                     }else if (Math.abs(dX) < SWIPE_MAX_OFF_PATH && Math.abs(dY) >= SWIPE_MIN_DISTANCE) {
		                    	 // A vertical swipe only clears x and y; the image stays as it is.
		                    	 y=0;
		                    	 x=0;
		                 } 
		                 break;   
				  }
				  
	              // Returning true claims the gesture, so this listener keeps receiving the later
	              // events, including the ACTION_UP that ends the long-press timer.
	              return true;
			  }
			
			
			});

			
		   
			// The slideshow view becomes the dialog title, so it sits above the adapter's rows.
			builder.setCustomTitle(titleImage);
		    // which is the row position from the adapter, matching the index into items.
		    builder.setAdapter(adapter , new DialogInterface.OnClickListener() {
			     @Override
			     public void onClick(DialogInterface dialog, int which) {
			    	 switch (which) {
				     case 0:
		                    Toast.makeText(getApplicationContext(), "Sending you to Brightleaf's latest creations...", Toast.LENGTH_SHORT).show();
		                    // open browser or intent here
		                    try {
                                // Tries the Facebook app's own URI first; if no app handles it,
                                // startActivity throws ActivityNotFoundException and the web page
                                // opens instead.
                                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
                                startActivity(facebookAppIntent);
                            }catch(ActivityNotFoundException e) { //if Facebook app is not installed
                                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/Brightleaf"));
                                startActivity(facebookAppIntent);
                            }
		                    break;
				        case 1:
		                    Toast.makeText(getApplicationContext(), "Messaging Brightleaf on WhatsApp", Toast.LENGTH_SHORT).show();

		                    try {
                                // Unlike the other cases, any Exception triggers the fallback,
                                // which opens the dialer with the number through a tel: URI.
                                Intent whatsappAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=27555010000"));
                                
                                startActivity(whatsappAppIntent);
                            }catch(Exception e) {
        						Intent phoneAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:+27555010000"));
		                        startActivity(phoneAppIntent);
                            }
		                    break;
		                case 2:
		                    Toast.makeText(getApplicationContext(), "Emailing Brightleaf...", Toast.LENGTH_SHORT).show();
		                    String eInfo="artistry@brightleaf.example";
			                String[] emailAddress={eInfo};
			                String emailSubject= "Contact from the Brightleaf App!";
			                String emailMessage="Hello Brightleaf,\n";
			                // ACTION_SEND with EXTRA_EMAIL fills the recipient, subject and body
			                // in whichever mail app the user picks.
			                Intent emailIntent = new Intent(Intent.ACTION_SEND);
			                emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddress);
			                emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
			                emailIntent.setType("text/plain");
			                emailIntent.putExtra(Intent.EXTRA_TEXT, emailMessage);
			                startActivity(emailIntent);
		                    // send an email here					          
		                    break;
		                case 3:
		                    Toast.makeText(getApplicationContext(), "Finding Brightleaf on the Web...", Toast.LENGTH_SHORT).show();

		                    // open browser or intent here
		                    Intent webAppIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://brightleaf.example"));
		                    startActivity(webAppIntent);
		                    break;
		                // Same app-then-web fallback as case 0, to the same page.
		                case 4:
		                    Toast.makeText(getApplicationContext(), "Finding Brightleaf on Facebook...", Toast.LENGTH_SHORT).show();

		                    try {
                                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
                                startActivity(facebookAppIntent);
                            }
							catch(ActivityNotFoundException e) { //if Facebook app is not installed
                                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/Brightleaf"));
                                startActivity(facebookAppIntent);
                            }
		                    break;
		                case 5:
		                    Toast.makeText(getApplicationContext(), "Finding Brightleaf on Twitter...", Toast.LENGTH_SHORT).show();
		                    
		                    try {
                                // Twitter app URI first, falling back to the web profile when no
                                // app handles it.
                                Intent twitterAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=_Brightleaf_"));
                                startActivity(twitterAppIntent);
                            }
							catch(ActivityNotFoundException e) { //if Twitter app is not installed
                                Intent twitterAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/_Brightleaf_"));
                                startActivity(twitterAppIntent);
                            }
		                    break;
		                case 6:
		                    Toast.makeText(getApplicationContext(), "Finding Brightleaf on OLX...", Toast.LENGTH_SHORT).show();
		                    Intent olxAppIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://olx.co.za/m/ads/user/EXAMPLE/"));
		                    startActivity(olxAppIntent);		                    
		                    break;
		                case 7:
		                    // open browser or intent here
                            Intent openHelp = new Intent("android.intent.action.HELP_NORVIVO");
                            startActivity(openHelp);
							break;
                        case 8:
                            //Share the App
                            Intent shareAppIntent = new Intent(android.content.Intent.ACTION_SEND);
                            shareAppIntent.setType("text/plain");
                            shareAppIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Try the Brightleaf Android App!");
                            shareAppIntent.putExtra(android.content.Intent.EXTRA_TEXT, "See the latests creations from Brightleaf! Download the Brightleaf app from http://brightleaf.example/app");
                            // createChooser shows the app picker every time instead of reusing a
                            // default share target.
                            startActivity(android.content.Intent.createChooser(shareAppIntent, "Share the Brightleaf App"));
                            break;
		                default:
		                	break;
		            }
			     }	
		     });
		         
		    // Cancelling (for example with back) still dismisses the dialog, so onDismiss below
		    // runs either way.
		    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
		        @Override
		        public void onCancel(DialogInterface dialog) {
		            // do nothing
		        }
		     });
		         
		    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {    	
		        @Override
		        public void onDismiss(DialogInterface dialog) {
		        	// Every close of the dialog, whether by choosing a row or cancelling, starts
		        	// the delayed finish.
		        	delayedFinish();
		        }
		    });
		    //Set menu  
		    final AlertDialog mDialog = builder.create();
			// Touches outside the dialog do not close it; it closes through back or a row click.
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.show();
			
			imageViewSplash.setOnTouchListener(new OnTouchListener(){
		
				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					// Touching the splash behind the menu builds and shows a new dialog from the
					// same builder, with the same adapter and listeners. The title view is taken
					// out of the closed dialog first, and active skips the pending finish.
					((ViewGroup)titleImage.getParent()).removeView(titleImage);
					active=true;
					// Builds and shows a fresh dialog from the same builder while the delayed
					// finish is still waiting.
					builder.show();
					return true;
				}
				       return false;
				}   
				});
					
					
			}
	/**
	 * Returns a new bitmap the size of the blank overlay with text+suffix drawn in white with a
	 * black shadow, centred horizontally and 15 px above the bottom edge; the call sites pass an
	 * empty suffix and size 35.
	 */
	private Bitmap generateOverlay(String text,String suffix, int textSize)
	{
	   Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.blank_title_overlay);
	   // Drawing goes into a separate ARGB_8888 copy because Canvas needs a mutable bitmap, and
	   // decoded resources are immutable by default.
	   Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),Bitmap.Config.ARGB_8888);
	   Canvas cs = new Canvas(dest);
	   Paint tPaint = new Paint();
	   
	   tPaint.setTextSize(textSize);
	   // Shadow with 3 px blur, offset 1 px right and 1 px down, keeps white text readable on
	   // light photos.
	   tPaint.setShadowLayer(3f, 1f, 1f, Color.BLACK);
	   tPaint.setColor(Color.WHITE);
	   tPaint.setStyle(Style.FILL);
	    
	   cs.drawBitmap(src, 0f, 0f, null);
	   
	   tPaint.measureText("yY");
	   float width = tPaint.measureText(text+suffix);
	   // Centring example: overlay 600 px wide, text 200 px wide gives x=200; text wider than the
	   // overlay gets a negative x and is cut off at both sides.
	   float x_coord = (src.getWidth() - width)/2;
	   // The y value is the text baseline, so descenders fall into the last 15 px.
	   cs.drawText(text+suffix, x_coord , src.getHeight() - 15f, tPaint);
	   return dest;
	}
	@Override
	public void onBackPressed () {
		super.onBackPressed();
	}
	/**
	 * Finishes the activity finishDelay (500 ms) after the dialog closes, so the dismiss animation
	 * can play first. The wait runs on a background thread to keep the UI thread free.
	 */
	public void delayedFinish(){
		Thread timer = new Thread(){ 
        	 public void run() {
        	     
        		 Looper.prepare();
        		 try {
        			 // Clearing active before the sleep lets a splash touch during the wait set it
        			 // back to true, which skips the finish() below.
        			 active=false;
                    sleep(finishDelay);
        		 }
        		 catch (InterruptedException e) {
        			 e.printStackTrace();
        		 }
        		 finally{
            		 // Only finishes if no splash touch reopened the menu during the finishDelay
            		 // wait.
            		 if(active==false){
    		        	 finish();
            		 }
        		 }
                } 
        	 };
        	 timer.start();
    }
	/**
	 * Picks a uniformly random index in 0..listSize-1 by shuffling the full index list and taking
	 * its head, and also stores it in currentID; with listSize 0, get(0) throws
	 * IndexOutOfBoundsException.
	 */
	private Integer random_id(){
    	List<Integer> listID = new ArrayList<Integer>();
    	Integer ChosenID;
    	for(int listCount=0;listCount<=listSize-1;listCount++){
    		listID.add(listCount);
    	}
    	Collections.shuffle(listID);
    	ChosenID=listID.get(0);
    	currentID=ChosenID;
    	return ChosenID;
    	
    }
	@Override
	protected void onPause() {
	// Exit animation: the activity leaves by pushing out to the top while the screen underneath
	// holds.
	overridePendingTransition(R.anim.hold500, R.anim.push_out_to_top);
	super.onPause();
	}
	@Override
	protected void onResume() {
	super.onResume();
	}
}
