/*
 * Start screen with two buttons, each of which fetches a page of random videos and then opens
 * ActivityTikTokDD2 at position 0 of that page. The first button uses page 0 and the second page
 * 1, and each passes the same number as the "page" extra that it fetched.
 */
package com.draleno.photoeditor.ly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

import androidx.appcompat.app.AppCompatActivity;

import app.videofeed.VideoFetcher;

public class StartActivty extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_activty);

        findViewById(R.id.Start1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoFetcher.fetchRandomVideos(0, new VideoFetcher.VideoFetchCallback() {
                    @Override
                    public void onResult(boolean failed) {
                        Intent intent = new Intent(StartActivty.this, ActivityTikTokDD2.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("page",0);
                        startActivity(intent);
                    }

                    // A failure opens nothing and shows no message.
                    @Override
                    public void onFailure2() {

                    }
                });
            }
        });

        findViewById(R.id.Start2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as Start1 with page 1; the fetched page and the "page" extra below are
                // kept equal by hand.
                VideoFetcher.fetchRandomVideos(1, new VideoFetcher.VideoFetchCallback() {
                    @Override
                    public void onResult(boolean failed) {
                        Intent intent = new Intent(StartActivty.this, ActivityTikTokDD2.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("page",1);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure2() {

                    }
                });
            }
        });

    }


}
