/*
 * Shows the description for one life path number chosen by the launching screen. onCreate reads
 * the "number" and "name" extras, titles the screen with the name, and picks the matching entry
 * from a string-array resource, where the master numbers have their own slots. The back button
 * closes the activity.
 */
package com.zalleRo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class LifePath extends Activity implements View.OnClickListener {
	
	private String newline = System.getProperty("line.separator");
	private CharSequence[] pathText = new CharSequence[11];
	ImageButton cmdBack;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lifepath);
        
        cmdBack = findViewById(R.id.cmdLifePathBack);
		cmdBack.setOnClickListener(this);
        
        Bundle extras = getIntent().getExtras();
		
		if (extras != null) {
			// This resource array replaces the 11-slot array made at declaration, and its order
			// must match the index rules below.
			pathText = getResources().getStringArray(R.array.lifepathnumbers);
			
			int number = extras.getInt("number", 0);
			String name = extras.getString("name");
			
			if (name!=null){
				String nameTitleFormatted = String.format(getString(R.string.lifepath_name), name);
				
				TextView lpNameTitle = findViewById(R.id.txtLifePathName);
				lpNameTitle.setText(nameTitleFormatted);
			}			
			
			TextView txtLifePath = findViewById(R.id.txtLifePath);
			TextView txtLifePathNumber = findViewById(R.id.txtLifePathNumber);
			txtLifePathNumber.setText(Integer.toString(number));
			
			String finalString;
			// The nine single-digit texts come first and the master numbers follow, so 11 reads
			// index 9 and 22 reads index 10. Any other n reads n-1, so 4 reads element 3.
			if (number==11){
				finalString = pathText[9].toString().replace("%s", newline);
			} else if (number==22){
				finalString = pathText[10].toString().replace("%s", newline);
			} else {
				finalString = pathText[number-1].toString().replace("%s", newline);
			}			
			txtLifePath.setText(finalString);
		} 
    }

	public void onClick(View v) {
		if (v==cmdBack){
			finish();
		}
	}
}
