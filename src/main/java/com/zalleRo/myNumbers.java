/*
 * Main input screen. The user types a name and a birth date, and either calculation button checks
 * the date, turns its digits into a number and opens LifePath or Attitude with "number" and "name"
 * extras. A date that does not parse, or one after the current moment, only shows a toast. Both
 * calculations read the birth-date field again, so they depend on the check already done in
 * onClick.
 */
package com.zalleRo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class myNumbers extends Activity implements View.OnClickListener {
    
	Button cmdPathNumber;
	ImageButton cmdExit;
	Button cmdAttitude;
	EditText txtName;
	EditText txtBirthDate;
	
	int pathNumber = 0;
	int attitudeNumber = 0;
	/**
	 * Both patterns pad month and day with zeros, so every digit counts. For example, 3/5/1990
	 * formats as 03/05/1990, whose digits sum to 27.
	 */
	String Date_Format = "MM/dd/yyyy";
	String Date_Format_Month = "MM/dd";	
	protected static final int SUB_ACTIVITY_REQUEST_CODE=100;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        cmdPathNumber = findViewById(R.id.cmdPathNumber);
        cmdPathNumber.setOnClickListener(this);
        
        cmdAttitude = findViewById(R.id.cmdAttitude);
        cmdAttitude.setOnClickListener(this);
        
        txtName = findViewById(R.id.txtName);
        txtBirthDate = findViewById(R.id.txtBirthDate);
        
        cmdExit = findViewById(R.id.cmdExit);
		cmdExit.setOnClickListener(this);          
    }

	public void onClick(View src) {
		if (src==cmdExit){
			finish();
		} else { 		
		
			// Hides the soft keyboard from both fields before a toast or the next screen appears.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(txtName.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(txtBirthDate.getWindowToken(), 0);
			
			Date today = new Date();
			txtBirthDate = findViewById(R.id.txtBirthDate);
			String myBirthDate = txtBirthDate.getText().toString();
			
			if (Utilities.isValidDateStr(myBirthDate)){
				
				Date myDate = Utilities.parseDateStr(myBirthDate);
				
				// A parsed date falls at midnight, so today's date is accepted, and only later
				// dates are rejected.
				if (today.compareTo(myDate) < 0) {
					quickMessageBox(getString(R.string.date_future), Toast.LENGTH_SHORT);
				} else {
					String name = txtName.getText().toString();
					                
					// Only the block for the pressed button runs. Both blocks send the same extras
					// and the same request code.
					if (src==cmdPathNumber){
						pathNumber = getPathNumber();
						Intent i = new Intent(this, LifePath.class);
					    i.putExtra("number", pathNumber);
					    i.putExtra("name", name);
					    startActivityForResult(i, SUB_ACTIVITY_REQUEST_CODE);
					}
					
					if (src==cmdAttitude){
						attitudeNumber = getAttitudeNumber();
						Intent i = new Intent(this, Attitude.class);
					    i.putExtra("number", attitudeNumber);						
					    i.putExtra("name", name);
					    startActivityForResult(i, SUB_ACTIVITY_REQUEST_CODE);
					}
				}			
			} else {
				quickMessageBox(getString(R.string.invalid_date), Toast.LENGTH_SHORT);
			}
		}
	}
	
	private void quickMessageBox(String msgText, int duration){
		Toast.makeText(getApplicationContext(), msgText, duration).show();
	}
	
	/**
	 * Life path number: adds every digit of the birth date in MM/dd/yyyy form, then reduces the
	 * sum, keeping 11 and 22 as they are.
	 */
	private int getPathNumber(){
		txtBirthDate = findViewById(R.id.txtBirthDate);
		String myBirthDate = txtBirthDate.getText().toString();
		
		if (Utilities.isValidDateStr(myBirthDate)){
			
			SimpleDateFormat sdf = new SimpleDateFormat(Date_Format);
			String formatedBirthDate = sdf.format(Utilities.parseDateStr(myBirthDate));
			int bdSum = 0; 			
			 
			//loop through all characters in the date, convert to int and add
			char[] bdChars = formatedBirthDate.toCharArray();
			
			for(int x=0;x<bdChars.length;x++) {
				// The slashes fail the numeric check and are skipped, so only the eight digits are
				// added.
				if (Utilities.isNumeric(Character.toString(bdChars[x]))){
				    bdSum += Integer.parseInt(Character.toString(bdChars[x]));
				}
			}
			
			int finalNumber = 0;
									
			//check for master numbers 11, 22
			if (bdSum == 11){
				finalNumber = 11;
			}else if (bdSum == 22){
				finalNumber = 22;
			} else {
			//determine if we need to break apart the current sum again and just sum that up to one digit (final path number)
				String bdComputed = String.valueOf(bdSum);
				
				// The digits of the sum are added: 34 becomes 3+4 = 7; a result that still has two
				// digits is added again, except 11: 48 becomes 12, then 3, while 29 becomes 11.
				if (bdComputed.length()>1){
					char[] bdCharsComputed = bdComputed.toCharArray();
					int currentChar;
					
					for(currentChar=0;currentChar<bdCharsComputed.length;currentChar++) {
						finalNumber = finalNumber + Integer.parseInt(Character.toString(bdCharsComputed[currentChar]));
					}
					// The raw sum is at most 56, so one digit-sum pass gives at most 13, and a
					// single further split finishes it. For example, 49 becomes 13, which becomes
					// 4.
					if (finalNumber > 9 && finalNumber != 11){
						finalNumber = finalNumber / 10 + finalNumber % 10;
					}
				} else {
					// A single-digit sum is already the final number.
					finalNumber = bdSum;
				}
			}			
			return finalNumber;
		} else {
			quickMessageBox(getString(R.string.invalid_date), Toast.LENGTH_SHORT);
		}
		// Returns -1 when the date does not parse, after showing the invalid-date toast.
		return -1;
	}
	/**
	 * Attitude number: adds the digits of month and day only (MM/dd) and reduces the sum to one
	 * digit, with no master numbers. For example, 03/05 gives 8.
	 */
	private int getAttitudeNumber(){
		txtBirthDate = findViewById(R.id.txtBirthDate);
		String myBirthDate = txtBirthDate.getText().toString();
		
		if (Utilities.isValidDateStr(myBirthDate)){
			
			SimpleDateFormat sdf = new SimpleDateFormat(Date_Format_Month);
			String formatedBirthDate = sdf.format(Utilities.parseDateStr(myBirthDate));
			int bdSum = 0; 			
			 
			//loop through all characters in the date, convert to int and add
			char[] bdChars = formatedBirthDate.toCharArray();
			
			for(int x=0;x<bdChars.length;x++) {
				if (Utilities.isNumeric(Character.toString(bdChars[x]))){
				    bdSum += Integer.parseInt(Character.toString(bdChars[x]));
				}
			}
			
			int finalNumber = 0;
													
//				determine if we need to break apart the current sum again and just sum that up to one digit (final attitude number)
				String bdComputed = String.valueOf(bdSum);
				
				if (bdComputed.length()>1){
					char[] bdCharsComputed = bdComputed.toCharArray();
					int currentChar;
					
					for(currentChar=0;currentChar<bdCharsComputed.length;currentChar++) {
						finalNumber = finalNumber + Integer.parseInt(Character.toString(bdCharsComputed[currentChar]));
					}
					// The sum of month and day digits is at most 20, so one more split is enough.
					// For example, 09/19 sums to 19, then 10, then 1.
					if (finalNumber > 9){
						finalNumber = finalNumber / 10 + finalNumber % 10;
					}
					return finalNumber;
				} else {
					finalNumber = bdSum;
					return finalNumber;
				}		
		}
		// Returns -1 for a date that does not parse. Unlike getPathNumber, no toast is shown here.
		return -1;
	}
}
