/*
 * Builds the Kamera section: counts the device's cameras, writes one line per camera saying
 * whether it faces back or front, and gives a button that asks the camera app for a photo. The
 * photo comes back later through onActivityResult, which puts the returned thumbnail into the
 * image view that onCreateView looked up, so onCreateView must have run before any result arrives.
 */
package de.welraren.whoami;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Lists the device's cameras and shows the photo that the camera app takes with the main camera.
 */
public class KameraFragment extends Fragment {

	/**
	 * Request code that onActivityResult checks, so results of other requests from this fragment
	 * are ignored.
	 */
	private static final int REQUEST_IMAGE_CAPTURE = 1;

	private TextView textView;

	private ImageView imageView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.kamera_main, container,
				false);
		textView = (TextView) rootView.findViewById(R.id.kmTextView);
		imageView = (ImageView) rootView.findViewById(R.id.kmImageView);
		Button hauptkameraStarten = (Button) rootView
				.findViewById(R.id.kmHauptkameraStarten);

		StringBuffer buffer = new StringBuffer();

		int anzahl = Camera.getNumberOfCameras();
		buffer.append("Anzahl der Kameras: " + anzahl + " \n\n");

		// Ob die Kamera die Haupt- oder die Frontkamera ist
		Camera.CameraInfo info = new Camera.CameraInfo();
		// Camera indices run from 0 to anzahl - 1 but the text counts from 1, so two cameras, back
		// then front, read "Kamera 1 ist die Hauptkamera" and "Kamera 2 ist die Frontkamera". The
		// single info object is overwritten on each pass.
		for (int i = 0; i < anzahl; i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
				buffer.append("Kamera " + (i + 1) + " ist die Hauptkamera \n\n");
			else
				buffer.append("Kamera " + (i + 1) + " ist die Frontkamera \n\n");
		}

		textView.setText(buffer.toString());

		// Die Kamera-App nimmt ein Foto auf und gibt es zurück
		hauptkameraStarten.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
			}
		});

		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled answer leaves the view as it was.
		if (requestCode == REQUEST_IMAGE_CAPTURE
				&& resultCode == Activity.RESULT_OK) {
			// Without an output location in the request, the camera app returns only a small
			// bitmap under the "data" extra.
			Bitmap bild = (Bitmap) data.getExtras().get("data");
			imageView.setImageBitmap(bild);
		}
	}
}
