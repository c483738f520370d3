/*
 * Turns key codes from a KeyboardView into edits of the focused AppCompatEditText in the activity
 * held by a KeyboardPanel. Every key callback casts owner to KeyboardPanel, and mode selects one
 * of three closely matching branches: mode 0 inserts only digits, punctuation and spaces, while
 * mode 1 and the default also insert the text returned by glyphFor and refresh key labels through
 * relabelKeys. KeyboardPanel.pendingKey is the state shared across callbacks: onKey clears it and
 * sets it to 1 after a delete or a replacing glyph. In modes 1 and default, the next onPress or
 * onRelease then resets it and calls relabelKeys instead of dispatch. Mode 1 also hands the field
 * text to Jothidam_Activity.searchOnline on Enter.
 */
package app.tamil;

import android.inputmethodservice.KeyboardView;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Jothidam_Activity;

/**
 * owner is typed Object, but onKey, onPress and onRelease all cast it to KeyboardPanel, so passing
 * any other type fails with a ClassCastException on the first key.
 */
public final class KeyboardKeyListener implements KeyboardView.OnKeyboardActionListener {

	public final Object        owner;
	/**
	 * 0, 1 or any other value; it is fixed at construction and picks the branch in each key
	 * callback.
	 */
	public final int           mode;

	public KeyboardKeyListener(Object owner, int mode) { this.owner = owner; this.mode = mode; }

//onKey(int, int[])
	@Override
	public final void onKey(final int key, final int[] keyCodes) {
		switch(mode) {
			case 0: {
				System.out.println("======== :" + key);
				KeyboardPanel t = (KeyboardPanel) owner;
				// Cleared first, so only the outcome of this key decides whether the next press or
				// release is consumed by the flag.
				t.pendingKey = 0;
		
				final View view = t.activity.getWindow().getCurrentFocus();      
				// Only a view whose exact class is AppCompatEditText is edited. A subclass or a
				// null focus makes the key a no-op and leaves pendingKey at 0.
				if( view == null || view.getClass() != AppCompatEditText.class ) { return; }
				final AppCompatEditText edView = (AppCompatEditText) view;
		
				final android.text.Editable text = edView.getText();
				// Edits happen at the selection start, so any selected range is kept and new text
				// goes in front of it.
				final int index = edView.getSelectionStart();
		
				if( key == android.inputmethodservice.Keyboard.KEYCODE_DELETE ) { 
		
					// Removes the one character before the cursor. At position 0 nothing is
					// removed, but pendingKey is still set.
					if( text != null && index > 0 ) { text.delete( index - 1, index ); }
					t.pendingKey = 1;
					
				} else if( key == 55005 ) {
					
					// Key 55005 moves focus to the next view in forward order. When focusSearch
					// finds none, focus stays where it is.
					final View viewNew = edView.focusSearch( View.FOCUS_FORWARD );
					if( viewNew != null ) { viewNew.requestFocus(); }
					
				} else if( key == ' ' ) {
					
					text.insert( index, Character.toString( (char) key ) );

				} else if ( key == android.view.KeyEvent.KEYCODE_ENTER ) {
					
					// Enter hides the panel and inserts no newline.
					t.hide();

				} else if( key == -55000 ) {
					
					t.applyLayout();

				} else if( key == -55001 ) {
					// this mode has no key labels to refresh
				} else if ( key == '.'  || key == ','  || key == '0'  || key == '1'  || key == '2'  ||
								key == '~'  || key == '`'  || key == '!'  || key == '@'  || key == '#'  ||
								key == '$'  || key == '3'  || key == '4'  || key == '5'  || key == '%'  ||
								key == '^'  || key == '&'  || key == '('  || key == ')'  || key == '?'  ||
								key == '6'  || key == '7'  || key == '8'  || key == '+'  || key == '-'  ||
								key == '*'  || key == '/'  || key == '\\' || key == '|'  || key == '9'  ||
								key == '_'  || key == '['  || key == ']'  || key == '{'  || key == '}'  ||
								key == '"'  || key == '\''  ) { 
									
					text.insert( index, Character.toString( (char) key ) );

				} else {
					
					switch( key ) { case -10001: case -10002: case -10003: case -10004: case -10005:
											case -10006: case -10007: case -10008: case -10009: case -10010:
											case -10011: case -10012: case -10013: case -10014:

											case -10041: case -10042: case -10043: case -10044: case -10045:
											case -10046: case -10047: case -10048: case -10049: case-10050:
											case -10051: case -10052: case -10053: case -10054: case-10055:
											case -10056: case -10057: case -10058: case -10059: case-10060:
											case -10061: case -10062: case -10063:
					case -10402: {

						edView.getEditableText().insert( index, "" );
					} break; default: {
						
						// Codes outside the list send a delete key-down to the field and then set
						// pendingKey.
						final android.view.KeyEvent keyEventDown = new android.view.KeyEvent( android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL);
						edView.dispatchKeyEvent(keyEventDown);
		
						
						edView.getEditableText().insert( Math.max( index - 1, 0 ), "" );
						t.pendingKey = 1;
					}						
					
				}}
			} break;

			case 1: {
				KeyboardPanel t = (KeyboardPanel) owner;
				t.pendingKey = 0;
			
				final View view = t.activity.getWindow().getCurrentFocus();
				if( view == null || view.getClass() != AppCompatEditText.class ) { return; }
				final AppCompatEditText edView = (AppCompatEditText) view;
		
				final android.text.Editable text = edView.getText();
				final int index = edView.getSelectionStart();
		
				if( key == android.inputmethodservice.Keyboard.KEYCODE_DELETE ) { 
		
					if( text != null && index > 0 ) { 
						
						text.delete( index - 1, index );
						t.pendingKey = 1;
						// In this mode a delete refreshes the key labels whether or not a
						// character was removed.
						t.relabelKeys();
					} else {
						
						t.pendingKey = 1;
						t.relabelKeys();
					}
					
				} else if( key == ' ' ) {
					
					text.insert( index, Character.toString( (char) key ) );

				} else if ( key == android.view.KeyEvent.KEYCODE_ENTER ) {
					
					t.hide();
					  // Only when flags is 0 does Enter go on to searchOnline, which receives the
					  // panel's activity cast to AppCompatActivity and the whole field text.
					  if (t.flags==0)
					  {
                          String searchKey = edView.getText().toString();    
                          Jothidam_Activity.searchOnline((androidx.appcompat.app.AppCompatActivity) t.activity,searchKey);
					  }

				} else if( key == -55000 ) {
					
					t.applyLayout();

				} else if( key == -55001 ) {
					
					t.relabelKeys();

				} else if ( key == '.'  || key == ','  || key == '0'  || key == '1'  || key == '2'  ||
								key == '~'  || key == '`'  || key == '!'  || key == '@'  || key == '#'  ||
								key == '$'  || key == '3'  || key == '4'  || key == '5'  || key == '%'  ||
								key == '^'  || key == '&'  || key == '('  || key == ')'  || key == '?'  ||
								key == '6'  || key == '7'  || key == '8'  || key == '+'  || key == '-'  ||
								key == '*'  || key == '/'  || key == '\\' || key == '|'  || key == '9'  ||
								key == '_'  || key == '['  || key == ']'  || key == '{'  || key == '}'  ||
								key == '"'  || key == '\''  ) { 
									
					text.insert( index, Character.toString( (char) key ) );

				} else {
					
					switch( key ) { case -10001: case -10002: case -10003: case -10004: case -10005:
											case -10006: case -10007: case -10008: case -10009: case -10010:
											case -10011: case -10012: case -10013: case -10014:

											case -10041: case -10042: case -10043: case -10044: case -10045:
											case -10046: case -10047: case -10048: case -10049: case-10050:
											case -10051: case -10052: case -10053: case -10054: case-10055:
											case -10056: case -10057: case -10058: case -10059: case-10060:
											case -10061: case -10062: case -10063:
					case -10402: {
						
						// Listed codes insert glyphFor(key) at the cursor and leave the existing
						// text untouched.
						edView.getEditableText().insert( index, t.glyphFor( key ) );
					} break; default: {
						
						// Unlisted codes replace the character before the cursor. The delete
						// key-down removes it, and glyphFor(key) is then inserted at index - 1.
						// Example: with field abc and the cursor at 3, the field becomes ab and
						// the glyph is placed at 2. At index 0 nothing precedes the cursor, so the
						// glyph goes in at 0.
						final android.view.KeyEvent keyEventDown = new android.view.KeyEvent( android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL);
						edView.dispatchKeyEvent(keyEventDown);
						
						if (index==0)
						{
                         		 text.insert( index, t.glyphFor( key ) );
						}else{ 
							
							edView.getEditableText().insert( index - 1, t.glyphFor( key ) );
						}
						t.pendingKey = 1;
						t.relabelKeys();
					}						
					
				}}
			} break;

			// Same handling as mode 1, except that Enter only hides the panel.
			default: {
				KeyboardPanel t = (KeyboardPanel) owner;
				t.pendingKey = 0;

				final View view = t.activity.getWindow().getCurrentFocus();
				if( view == null || view.getClass() != AppCompatEditText.class ) { return; }
				final AppCompatEditText edView = (AppCompatEditText) view;
		
				final android.text.Editable text = edView.getText();
				final int index = edView.getSelectionStart();
		
				if( key == android.inputmethodservice.Keyboard.KEYCODE_DELETE ) { 
		
					if( text != null && index > 0 ) { 
						
						text.delete( index - 1, index );
						t.pendingKey = 1;
						t.relabelKeys();
					} else {
						
						t.pendingKey = 1;
						t.relabelKeys();
					}
					
				} else if( key == ' ' ) {
					
					text.insert( index, Character.toString( (char) key ) );

				} else if ( key == android.view.KeyEvent.KEYCODE_ENTER ) {
					
					t.hide();

				} else if( key == -55000 ) {
					
					t.applyLayout();

				} else if( key == -55001 ) {
					
					t.relabelKeys();

				} else if ( key == '.'  || key == ','  || key == '0'  || key == '1'  || key == '2'  ||
								key == '~'  || key == '`'  || key == '!'  || key == '@'  || key == '#'  ||
								key == '$'  || key == '3'  || key == '4'  || key == '5'  || key == '%'  ||
								key == '^'  || key == '&'  || key == '('  || key == ')'  || key == '?'  ||
								key == '6'  || key == '7'  || key == '8'  || key == '+'  || key == '-'  ||
								key == '*'  || key == '/'  || key == '\\' || key == '|'  || key == '9'  ||
								key == '_'  || key == '['  || key == ']'  || key == '{'  || key == '}'  ||
								key == '"'  || key == '\''  ) { 
									
					text.insert( index, Character.toString( (char) key ) );

				} else {
					
					switch( key ) { case -10001: case -10002: case -10003: case -10004: case -10005:
											case -10006: case -10007: case -10008: case -10009: case -10010:
											case -10011: case -10012: case -10013: case -10014:

											case -10041: case -10042: case -10043: case -10044: case -10045:
											case -10046: case -10047: case -10048: case -10049: case-10050:
											case -10051: case -10052: case -10053: case -10054: case-10055:
											case -10056: case -10057: case -10058: case -10059: case-10060:
											case -10061: case -10062: case -10063:
					case -10402: {
						
						edView.getEditableText().insert( index, t.glyphFor( key ) );
					} break; default: {
						
						final android.view.KeyEvent keyEventDown = new android.view.KeyEvent( android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL);
						edView.dispatchKeyEvent(keyEventDown);
						
						if (index==0)
						{
                         		 text.insert( index, t.glyphFor( key ) );
						}else{ 
							
							edView.getEditableText().insert( index - 1, t.glyphFor( key ) );
						}
						t.pendingKey = 1;
						t.relabelKeys();
					}						
					
				}}
			} 

		}
	}

//onText(CharSequence)
	@Override
	public final void onText(CharSequence text) { }
	
//onPress(int)
	@Override
	public final void onPress(int primaryCode) {

			// Mode 0 only clears a pending flag. Modes 1 and default either consume the flag with
			// relabelKeys or forward the code to dispatch.
			switch(mode) { case 0: {
				KeyboardPanel t = ((KeyboardPanel) owner);
	
				if( t.pendingKey == 1 ) { t.pendingKey = 0; }
			} break; case 1: {
				KeyboardPanel t = ((KeyboardPanel) owner);
	
				if( t.pendingKey == 1 ) { t.pendingKey = 0; t.relabelKeys(); } else { t.dispatch( primaryCode ); }
			} break; default: {
				KeyboardPanel t = ((KeyboardPanel) owner);
	
				if( t.pendingKey == 1 ) { t.pendingKey = 0; t.relabelKeys(); } else { t.dispatch( primaryCode ); }
			}}
	}
	
//onRelease(int)
	@Override
	public final void onRelease(int primaryCode) {

			// -55000 calls applyLayout on release before any flag check, so pendingKey is left as
			// it is for that key.
			switch(mode) { case 0: {
				if(primaryCode==-55000) {
					
					((KeyboardPanel) owner).applyLayout();
				} else {
					KeyboardPanel t = ((KeyboardPanel) owner);
	
					if( t.pendingKey == 1 ) { t.pendingKey = 0; }
				}
			} break; case 1: {
				// -55001 relabels on release. Other codes follow the same flag-or-dispatch rule as
				// onPress, so when no flag is pending, dispatch runs on both press and release.
				if(primaryCode==-55000) {
					
					((KeyboardPanel) owner).applyLayout();
				} else if(primaryCode==-55001) {
					
					((KeyboardPanel) owner).relabelKeys();
				} else {
					KeyboardPanel t = ((KeyboardPanel) owner);
	
					if( t.pendingKey == 1 ) { t.pendingKey = 0; t.relabelKeys(); } else { t.dispatch( primaryCode ); }
				}
			} break; default: {
				if(primaryCode==-55000) {
					
					((KeyboardPanel) owner).applyLayout();
				} else if(primaryCode==-55001) {
					
					((KeyboardPanel) owner).relabelKeys();
				} else {
					KeyboardPanel t = (KeyboardPanel) owner;
	
					if( t.pendingKey == 1 ) { t.pendingKey = 0; t.relabelKeys(); } else { t.dispatch( primaryCode ); }
				}			
			}}
	}
	
//Unused

	@Override
	public final void swipeDown() { }
	
	/**
	 * Swipe gestures are ignored, so only taps reach the panel, through onPress, onKey and
	 * onRelease.
	 */
	@Override
	public final void swipeLeft() { }

	@Override
	public final void swipeRight() { }
	
	@Override
	public final void swipeUp() { }

}
