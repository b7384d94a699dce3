/*
 * Shows the description for one attitude number chosen by the launching screen. onCreate reads the
 * "number" and "name" extras, puts the name into a formatted title, and looks the number up in a
 * string-array resource. The back button closes the activity.
 */
package com.zalleRo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Attitude extends Activity implements View.OnClickListener {
	
	private String newline = System.getProperty("line.separator");
	private CharSequence[] attitudeText = new CharSequence[9];
	ImageButton cmdBack;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attitude);
        
        cmdBack = findViewById(R.id.cmdAttitudeBack);
		cmdBack.setOnClickListener(this);
        
        Bundle extras = getIntent().getExtras();
		
		// Without extras nothing is looked up, so the layout keeps its default texts.
		if (extras != null) {
			attitudeText = getResources().getStringArray(R.array.attitudenumbers);
			
			int number = extras.getInt("number", 0);
			String name = extras.getString("name");
			
			if (name!=null){
				String nameTitleFormatted = String.format(getString(R.string.attitude_name), name);
				
				TextView attitudeNameTitle = findViewById(R.id.txtAttitudeName);
				attitudeNameTitle.setText(nameTitleFormatted);
			}
			
			TextView txtAttitude = findViewById(R.id.txtAttitude);
			TextView txtAttitudeNumber = findViewById(R.id.txtAttitudeNumber);
			
			txtAttitudeNumber.setText(Integer.toString(number));
			// Numbers start at 1 but the array starts at 0, so number 7 reads element 6. Each "%s"
			// in the resource text becomes a line break.
			String finalString = attitudeText[number-1].toString().replace("%s", newline);
			txtAttitude.setText(finalString);
		} 
    }

	public void onClick(View v) {
		if (v==cmdBack){
			finish();
		}
	}
}
