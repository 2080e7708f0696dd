/*
 * Shows the start screen. When its single start button is pressed, it opens MainActivity with an
 * explicit intent.
 */
package de.welraren.whoami;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Startseite extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.startseite_main);

        Button spielStartenButton = (Button) findViewById(R.id.sSpielstarten);

        spielStartenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Startseite.this supplies the context. No finish() follows, so this screen is not
                // closed by the click.
                Intent intent = new Intent(Startseite.this, MainActivity.class);
                startActivity(intent);
            }
        });


    }


}
