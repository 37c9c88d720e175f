/*
 * Shows a non-cancelable dialog for one Types.TControlInfo: its title, a favorite toggle, a flow
 * of info views built from the control info, and, when they exist, an animated controller image
 * and a looping video. setControlInfo must be called before the dialog is shown, because
 * onCreateView reads _controlInfo straight away through setControlEvents. onViewCreated then waits
 * for the first layout pass, so that the fixed parts have measured heights. Only then does it size
 * the dialog, size the controller and video against the remaining space, and start them. On
 * dismiss, the registered IDialogFragmentAnimation receives the control info together with the
 * position set by setPosition.
 */
package de.cybedex.fifa17guide.fragments;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.Log;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.gui.helper.OnSingleClickListener;
import de.cybedex.fifa17guide.main.IMainActivity;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.io.File;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

public class DialogFragmentAnimation extends DialogFragment {
    /**
     * Callback fired from onDismiss with the same control info object, including any favorite
     * change made in the dialog, and the opaque position passed to setPosition.
     */
    public interface IDialogFragmentAnimation {
        void onDismiss(Types.TControlInfo ci, int position);
    }
    // controls
    private LinearLayout _llDialog;
    private LinearLayout _llTitle;
    private TextView _tvTitle;
    private LinearLayout _llMain;
    private LinearLayout _llController;
    private ImageView _imgController;
    private LinearLayout _llVideoAnimation;
    private VideoView _vwVideoAnimation;
    private View _viewVideoEdgeTop;
    private View _viewVideoEdgeBottom;
    private FlowLayout _flControlInfo;
    private View _viewDividerTop;
    private View _viewDividerMiddle;
    private View _viewDividerBottom;
    private View _viewPaddingTop;
    private View _viewPaddingMiddle;
    private View _viewPaddingBottom;
    private LinearLayout _llBtnClose;

    private Types.TControlInfo _controlInfo;

    /**
     * Thickness in dp of each edge strip around the video; twice its pixel value is subtracted
     * from every computed video height and from the content bounds used for clamping.
     */
    private final int VIDEO_EDGE_HEIGHT_DP = 5;
    /**
     * Despite its name, this value becomes the height of the top and bottom edge strips, whose
     * width follows the video width.
     */
    private final int VIDEO_EDGE_WIDTH_DP = 5;

    /**
     * Holds the inflated layout even when onCreateView returns null for a restored instance.
     */
    private View _view;
    private IDialogFragmentAnimation _dialogFragmentAnimationInterface = null;

    /**
     * Opaque value only passed back through the dismiss callback; it stays 0 if setPosition is
     * never called.
     */
    private int _position;

    /**
     * Both flags are set only inside the layout listener, and each one also decides whether the
     * other animation must share the space.
     */
    private boolean _showControllerAnimation = false;
    private boolean _showVideoAnimation = false;

    /**
     * Stays null if the hosting activity does not implement IMainActivity, because the failed cast
     * is caught; the favorite toggle then does nothing.
     */
    protected IMainActivity _mainActivityInterface;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel disabled, back and outside taps do not close the dialog, so the close button
        // is the normal way out.
        this.setCancelable(false);
        this.setStyle(STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this._view = inflater.inflate(R.layout.dlg_animation, container);
        View view;

        // A restored instance was built by the framework without setControlInfo being called, so
        // it dismisses itself and returns no content view instead of reading a null _controlInfo.
        if (savedInstanceState != null) {
            this.dismissAllowingStateLoss();
            view = null;
        } else {
            this.setControlEvents(this._view);
            // Retaining the instance keeps fields such as _controlInfo across activity recreation.
            this.setRetainInstance(true);
            this.getDialog().getWindow().setDimAmount(0.85f);
            view = this._view;
        }

        return view;
    }

    /**
     * Looks up every view the sizing code measures later and fills in the parts that do not depend
     * on layout; the controller and video containers start GONE and only become visible from
     * showControllerAnimation or showVideoAnimation.
     */
    private void setControlEvents(final View view) {
        try {
            this._mainActivityInterface = (IMainActivity) this.getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // get controls
        this._llDialog = (LinearLayout) view.findViewById(R.id.animation_ll_dialog);
        this._llTitle = (LinearLayout) view.findViewById(R.id.animation_ll_title);
        this._llMain = (LinearLayout) view.findViewById(R.id.animation_ll_main);
        this._flControlInfo = (FlowLayout) view.findViewById(R.id.animation_fl_info);
        this._viewDividerTop = view.findViewById(R.id.animation_view_divider_top);
        this._viewDividerMiddle = view.findViewById(R.id.animation_view_divider_middle);
        this._viewDividerBottom = view.findViewById(R.id.animation_view_divider_bottom);
        this._viewPaddingTop = view.findViewById(R.id.animation_view_padding_top);
        this._viewPaddingMiddle = view.findViewById(R.id.animation_view_padding_middle);
        this._viewPaddingBottom = view.findViewById(R.id.animation_view_padding_bottom);

        // set title text
        this._tvTitle = (TextView) view.findViewById(R.id.animation_tv_title);
        // Throws if _controlInfo was never set.
        this._tvTitle.setText(this._controlInfo.getTitleResId());

        // close button
        this._llBtnClose = (LinearLayout) view.findViewById(R.id.animation_ll_btn_close);
        this._llBtnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                DialogFragmentAnimation.this.dismissAllowingStateLoss();
            }
        });

        // favorite button
        final ImageView imgAnimationItemFavorite = (ImageView) view.findViewById(R.id.animation_item_img_favorite);
        imgAnimationItemFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The local flag and icon flip only when the activity reports success, so they
                // stay in step with what the activity actually stored.
                if (DialogFragmentAnimation.this._controlInfo.isFavorite()) {
                    // remove favorite
                    if (DialogFragmentAnimation.this._mainActivityInterface != null) {
                        if (DialogFragmentAnimation.this._mainActivityInterface.onRemoveFavorite(DialogFragmentAnimation.this._controlInfo)) {
                            DialogFragmentAnimation.this._controlInfo.setFavorite(false);
                            imgAnimationItemFavorite.setImageResource(R.drawable.ic_menu_no_favorite);
                        }
                    }
                } else {
                    // add favorite
                    if (DialogFragmentAnimation.this._mainActivityInterface != null) {
                        if (DialogFragmentAnimation.this._mainActivityInterface.onAddFavorite(DialogFragmentAnimation.this._controlInfo)) {
                            DialogFragmentAnimation.this._controlInfo.setFavorite(true);
                            imgAnimationItemFavorite.setImageResource(R.drawable.ic_menu_favorite);
                        }
                    }
                }
            }
        });

        // The initial icon mirrors the favorite state the control info arrived with.
        if (this._controlInfo.isFavorite()) {
            imgAnimationItemFavorite.setImageResource(R.drawable.ic_menu_favorite);
        } else {
            imgAnimationItemFavorite.setImageResource(R.drawable.ic_menu_no_favorite);
        }

        // create local views
        final ArrayList<View> tmpViewList = GlobFuncs.createViewList(this.getActivity(), this._controlInfo.getViewList());

        // add views to view
        this._flControlInfo.removeAllViews();
        for (int i = 0; i < tmpViewList.size(); i++) {
            this._flControlInfo.addView(tmpViewList.get(i));
        }

        // get controller and video animation views
        this._llController = (LinearLayout) view.findViewById(R.id.animation_ll_controller);
        this._llController.setVisibility(View.GONE);
        this._imgController = (ImageView) view.findViewById(R.id.animation_img_controller);
        this._llVideoAnimation = (LinearLayout) view.findViewById(R.id.animation_ll_video);
        this._llVideoAnimation.setVisibility(View.GONE);
        this._vwVideoAnimation = (VideoView) view.findViewById(R.id.animation_video);
        this._viewVideoEdgeTop = view.findViewById(R.id.animation_view_video_edge_top);
        this._viewVideoEdgeBottom = view.findViewById(R.id.animation_view_video_edge_bottom);
    }

    @Override
    public void onConfigurationChanged(final android.content.res.Configuration newConfig) {
        // set content on rotate
        super.onConfigurationChanged(newConfig);

        // Dismissing and re-showing under the same tag rebuilds the dialog, so every size is
        // recomputed for the new orientation.
        this.dismiss();
        this.show(this.getFragmentManager(), this.getTag());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Child heights are 0 until the first layout pass, and getMaxContentHeight subtracts them,
        // so sizing runs once in a listener that removes itself at once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from Jelly Bean on; older versions need
                // the deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // get controller
                int controllerId = -1;
                File videoFile = null;

                // An empty control id means no controller or video, so both flags stay false,
                // controllerId stays -1 and videoFile stays null.
                if (!DialogFragmentAnimation.this._controlInfo.getControlId().equals("")) {
                    // show controller
                    controllerId = GlobFuncs.getControllerAnimationResId(DialogFragmentAnimation.this.getActivity(), DialogFragmentAnimation.this._controlInfo.getControlId());
                    if (GlobFuncs.isControllerAnimationAvailable(DialogFragmentAnimation.this.getActivity(), DialogFragmentAnimation.this._controlInfo.getControlId())) {
                        DialogFragmentAnimation.this._showControllerAnimation = true;
                    } else {
                        DialogFragmentAnimation.this._llController.setVisibility(View.GONE);
                    }

                    // show video
                    videoFile = GlobFuncs.getVideoAnimationFile(DialogFragmentAnimation.this.getActivity(), DialogFragmentAnimation.this._controlInfo.getControlId());
                    if (GlobFuncs.isVideoAnimationAvailable(DialogFragmentAnimation.this.getActivity(), DialogFragmentAnimation.this._controlInfo.getControlId())) {
                        DialogFragmentAnimation.this._showVideoAnimation = true;
                    } else {
                        DialogFragmentAnimation.this._llVideoAnimation.setVisibility(View.GONE);
                    }
                }

                // The dialog is sized first, and each animation is told whether the other is
                // shown, so that together they split the content area instead of each taking all
                // of it.
                DialogFragmentAnimation.this.setDialogSize();
                if (DialogFragmentAnimation.this._showControllerAnimation) {
                    DialogFragmentAnimation.this.setControllerAnimationSize(DialogFragmentAnimation.this._showVideoAnimation);
                    DialogFragmentAnimation.this.showControllerAnimation(controllerId);
                }
                if (DialogFragmentAnimation.this._showVideoAnimation) {
                    DialogFragmentAnimation.this.setVideoAnimationSize(DialogFragmentAnimation.this._showControllerAnimation);
                    DialogFragmentAnimation.this.showVideoAnimation(videoFile);
                }
            }
        });
    }

    /**
     * Landscape fixes both dimensions to 90% of the screen because the content is laid out side by
     * side; portrait fixes only the width and lets the height wrap.
     */
    private void setDialogSize() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // set dialog size landscape mode
            this._llDialog.setLayoutParams(new LinearLayout.LayoutParams(this.getMaxDialogWidth(), this.getMaxDialogHeight()));
        } else {
            // set dialog size portrait mode
            this._llDialog.setLayoutParams(new LinearLayout.LayoutParams(this.getMaxDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * When both animations are shown, the controller takes half of the content width in landscape
     * and half of the content height in portrait. For example, a content width of 1001 px gives
     * 500, since the integer division happens before Math.round.
     */
    private void setControllerAnimationSize(final boolean videoAnimationAvailable) {
        int controllerWidth, controllerHeight;

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // set image size landscape mode
            if (videoAnimationAvailable) {
                // controller and video available
                controllerWidth = Math.round(this.getMaxContentWidth() / 2);
                controllerHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                // just controller available
                controllerWidth = this.getMaxContentWidth();
                controllerHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
        } else {
            // set image size portrait mode
            if (videoAnimationAvailable) {
                // controller and video available
                controllerWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
                controllerHeight = Math.round(this.getMaxContentHeight() / 2);
            } else {
                // just controller available
                controllerWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
                controllerHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
        }

        this._llController.setLayoutParams(new LinearLayout.LayoutParams(controllerWidth, controllerHeight));
    }

    /**
     * Keeps the video at 16:10 inside the space left over. Landscape example with only the video
     * shown, a content width of 1000 px and 5 dp equal to 10 px: width 900, height round(562.5) =
     * 563, minus 20 gives 543, and width round(868.8) = 869. The height is then clamped to the
     * content height minus 20 if it is larger.
     */
    private void setVideoAnimationSize(final boolean bothAnimationsAvailable) {
        int videoWidth, videoHeight;

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // set image size landscape mode

            // calculate video dimension (16:10)
            if (bothAnimationsAvailable) {
                videoWidth = Math.round(this.getMaxContentWidth() / 2);
            } else {
                videoWidth = Math.round(this.getMaxContentWidth() * 0.9f);
            }
            // The height is reduced by both edge strips after the ratio is applied, and the width
            // is then recomputed from the reduced height so the ratio still holds.
            videoHeight = Math.round(videoWidth / 1.6f);
            videoHeight = videoHeight - (GlobFuncs.getPxFromDp(this.getActivity(), this.VIDEO_EDGE_HEIGHT_DP) * 2);
            videoWidth = Math.round(videoHeight * 1.6f);

            // compare with max. content height and recalculate video dimensions
            if (videoHeight > this.getMaxContentHeight() - (GlobFuncs.getPxFromDp(this.getActivity(), this.VIDEO_EDGE_HEIGHT_DP) * 2)) {
                videoHeight = this.getMaxContentHeight() - (GlobFuncs.getPxFromDp(this.getActivity(), this.VIDEO_EDGE_HEIGHT_DP) * 2);
                videoWidth = Math.round(videoHeight * 1.6f);
            }
        } else {
            // set image size portrait mode

            // calculate video dimension (16:10)
            if (bothAnimationsAvailable) {
                // Portrait example with both animations shown, a content height of 1500 px and 10
                // px edges: height 750 - 20 = 730 and width 1168. With a content width of 1000,
                // the clamp at 980 then gives a height of round(612.5) = 613.
                videoHeight = Math.round(this.getMaxContentHeight() / 2) - (GlobFuncs.getPxFromDp(this.getActivity(), this.VIDEO_EDGE_HEIGHT_DP) * 2);
            } else {
                videoHeight = Math.round(this.getMaxContentHeight() * 0.9f) - (GlobFuncs.getPxFromDp(this.getActivity(), this.VIDEO_EDGE_HEIGHT_DP) * 2);
            }
            videoWidth = Math.round(videoHeight * 1.6f);

            // compare with max. content width and recalculate video dimensions
            if (videoWidth > this.getMaxContentWidth() - (GlobFuncs.getPxFromDp(this.getActivity(), this.VIDEO_EDGE_HEIGHT_DP) * 2)) {
                videoWidth = this.getMaxContentWidth() - (GlobFuncs.getPxFromDp(this.getActivity(), this.VIDEO_EDGE_HEIGHT_DP) * 2);
                videoHeight = Math.round(videoWidth / 1.6f);
            }
        }

        // set maximum values for video size
        if (videoWidth > 1680) {
            videoWidth = 1680;
            videoHeight = 1050;
        }

        this._vwVideoAnimation.setLayoutParams(new LinearLayout.LayoutParams(videoWidth, videoHeight));
        // The edge strips are as wide as the video, so they frame it exactly above and below.
        this._viewVideoEdgeTop.setLayoutParams(new LinearLayout.LayoutParams(videoWidth, GlobFuncs.getPxFromDp(this.getActivity(), this.VIDEO_EDGE_WIDTH_DP)));
        this._viewVideoEdgeBottom.setLayoutParams(new LinearLayout.LayoutParams(videoWidth, GlobFuncs.getPxFromDp(this.getActivity(), this.VIDEO_EDGE_WIDTH_DP)));
    }

    /**
     * Needs a positive resource id, so the -1 from an empty control id skips it. Only the XBOX and
     * PLAYSTATION console types get a background, and any other type leaves the controller hidden.
     * If the drawable is not an AnimationDrawable, the cast fails into the catch block, which logs
     * the error and hides the controller.
     */
    private void showControllerAnimation(final int controllerId) {
        try {
            if (controllerId > 0) {
                boolean controllerRead = true;

                // show selected controller image
                switch (ApplicationSettings.getInstance(this.getActivity()).getConsoleType()) {
                    case XBOX:
                        this._imgController.setBackgroundResource(R.mipmap.img_controller_xbox);
                        break;
                    case PLAYSTATION:
                        this._imgController.setBackgroundResource(R.mipmap.img_controller_ps);
                        break;
                    default:
                        controllerRead = false;
                        break;
                }

                if (controllerRead) {
                    this._imgController.setImageResource(controllerId);

                    // start animation after gui element created
                    final AnimationDrawable animationDrawable = (AnimationDrawable) this._imgController.getDrawable();
                    // Starting the animation through post defers it until the view has been
                    // handled by the UI thread's queue, after the current layout pass.
                    this._imgController.post(new Runnable() {
                        public void run() {
                            animationDrawable.start();
                        }
                    });

                    this._llController.setVisibility(View.VISIBLE);
                }
            }
        } catch (final Exception ex) {
            Log.Console(this.getActivity(), "showControllerAnimation " + ex.getMessage(), Log.LogLevel.EXCEPTION);
            this._llController.setVisibility(View.GONE);
        }
    }

    private void showVideoAnimation(final File videoFile) {
        // A missing or absent file leaves the video container hidden, as setControlEvents left it.
        if (videoFile != null && videoFile.exists()) {
            try {
                this._llVideoAnimation.setVisibility(View.VISIBLE);
                this._vwVideoAnimation.setVideoURI(Uri.fromFile(videoFile));
                // Looping can only be set on the MediaPlayer delivered here, so playback starts
                // after preparation rather than right after setVideoURI.
                this._vwVideoAnimation.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        mediaPlayer.setLooping(true);
                        DialogFragmentAnimation.this._vwVideoAnimation.start();
                    }
                });
            } catch (final Exception ex) {
                Log.Console(this.getActivity(), "showVideoAnimation " + ex.getMessage(), Log.LogLevel.EXCEPTION);
                this._llVideoAnimation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // Without a registered interface, dismissal notifies nobody.
        if (this._dialogFragmentAnimationInterface != null) {
            this._dialogFragmentAnimationInterface.onDismiss(this._controlInfo, this._position);
        }
    }

    public void setDialogFragmentAnimationInterface(final IDialogFragmentAnimation dialogFragmentAnimationInterface) {
        this._dialogFragmentAnimationInterface = dialogFragmentAnimationInterface;
    }

    public void setControlInfo(final Types.TControlInfo controlInfo) {
        this._controlInfo = controlInfo;
    }

    public void setPosition(final int position) {
        this._position = position;
    }

    /**
     * Subtracts the measured heights of the title, info area, dividers, paddings and close button
     * from the maximum dialog height. The middle padding is subtracted only in portrait, where the
     * controller and video are stacked vertically.
     */
    private int getMaxContentHeight() {
        int height;

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = this.getMaxDialogHeight() - this._llTitle.getHeight() - this._flControlInfo.getHeight()
                    - this._viewDividerTop.getHeight() - this._viewDividerMiddle.getHeight() - this._viewDividerBottom.getHeight()
                    - this._viewPaddingTop.getHeight() - this._viewPaddingBottom.getHeight() - this._llBtnClose.getHeight();
        } else {
            height = this.getMaxDialogHeight() - this._llTitle.getHeight() - this._flControlInfo.getHeight()
                    - this._viewDividerTop.getHeight() - this._viewDividerMiddle.getHeight() - this._viewDividerBottom.getHeight()
                    - this._viewPaddingTop.getHeight() - this._viewPaddingMiddle.getHeight() - this._viewPaddingBottom.getHeight()
                    - this._llBtnClose.getHeight();
        }

        return height;
    }

    private int getMaxContentWidth() {
        int width;

        // In landscape the middle padding separates the two animations horizontally, so it comes
        // out of the width instead.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = this.getMaxDialogWidth() - this._viewPaddingMiddle.getWidth();
        } else {
            width = this.getMaxDialogWidth();
        }

        return width;
    }

    private int getMaxDialogWidth() {
        return Math.round(GlobFuncs.getDisplayWidthInPx(this.getActivity()) * 0.9f);
    }

    private int getMaxDialogHeight() {
        // The status bar is removed before taking 90%: a display height of 1920 px with a 50 px
        // status bar gives round(1870 * 0.9) = 1683.
        return Math.round((GlobFuncs.getDisplayHeightInPx(this.getActivity()) - GlobFuncs.getStatusBarHeight(this.getActivity())) * 0.9f);
    }
}
