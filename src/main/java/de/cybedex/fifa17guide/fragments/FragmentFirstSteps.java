/*
 * Shows an introductory screen that reuses the settings fragment's language and controller
 * spinners, animates a hand image sliding sideways and offers a button that starts the guide. The
 * start button switches the activity to the basic-control screen and, when automatic update checks
 * are enabled in the settings, starts an update check. Only the inherited setControlEvents is
 * called, so the update widgets of the settings screen are not wired here.
 */
package de.cybedex.fifa17guide.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.filesystem.DownloadManager;
import de.cybedex.fifa17guide.gui.helper.OnSingleClickListener;
import de.cybedex.fifa17guide.main.IMainActivity;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

public class FragmentFirstSteps extends FragmentSettings
{
    // Fields
    private ImageView _imgHand;
    private Button _btnFirstStepsStartGuide;

    // Life cycle
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lay_fr_first_steps, container, false);

        // createLists must run first, because the inherited spinner setup builds its adapters from
        // the lists it fills.
        createLists();
        setControlEvents(view);

        try
        {
            // Assigned after the listeners are set; they read the field only when a click or
            // selection happens, by which time it has been filled.
            _mainActivityInterface = ((IMainActivity) getActivity());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return view;
    }

    @Override
    protected void setControlEvents(View view)
    {
        super.setControlEvents(view);

        // Hand animation
        _imgHand = (ImageView) view.findViewById(R.id.first_steps_img_hand);
        // Moves the image from its own position to 200 pixels to the right over 2000 ms, repeating
        // without end.
        TranslateAnimation handAnimation = new TranslateAnimation(0, 200.0F, 0, 0);
        handAnimation.setDuration(2000);
        handAnimation.setRepeatCount(Animation.INFINITE);
        _imgHand.startAnimation(handAnimation);

        // Start guide button
        _btnFirstStepsStartGuide = (Button) view.findViewById(R.id.first_steps_btn_start_guide);
        _btnFirstStepsStartGuide.setText(R.string.first_steps_start_animation_guide);
        _btnFirstStepsStartGuide.setTypeface(GlobFuncs.getEaSportsTypeface(getActivity()));
        _btnFirstStepsStartGuide.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                // Without a host interface the click does nothing at all, and no update check is
                // started either.
                if (_mainActivityInterface != null)
                {
                    // Switch to basic control fragment
                    _mainActivityInterface.onShowFragmentById(R.id.nav_basic_control, true);

                    // Check for updates
                    if (ApplicationSettings.getInstance(getActivity()).isCheckForUpdates())
                    {
                        DownloadManager.getInstance(getActivity()).checkForUpdates(false);
                    }
                }
            }
        });
    }


}
