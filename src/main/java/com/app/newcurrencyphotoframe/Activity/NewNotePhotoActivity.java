/*
 * Lets the user decorate a cropped photo and save the result. The photo from Glob.crop_Image sits
 * in main_image inside main_frame, a chosen frame is drawn in image2, and image or text stickers
 * are stacked on top. Toolbar buttons toggle the frame, sticker and effect strips, and the text
 * button opens TextDailog, whose views are stored in activity fields that getDataText and the
 * colour listeners use. Saving renders main_frame to a cropped bitmap, writes it as a JPEG and
 * opens MyCreation, possibly after an interstitial whose network follows the parity of number set
 * in onResume.
 */
package com.app.newcurrencyphotoframe.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.newcurrencyphotoframe.Adapter.OverlayAdpter;
import com.app.newcurrencyphotoframe.Adapter.StickerAdapter;
import com.app.newcurrencyphotoframe.Custom;
import com.app.newcurrencyphotoframe.Modal.overlayModel;
import com.app.newcurrencyphotoframe.MyTouch.MultiTouchListener;
import com.app.newcurrencyphotoframe.R;
import com.app.newcurrencyphotoframe.Subfile.Glob;
import com.app.newcurrencyphotoframe.View.HorizontalListView;
import com.app.newcurrencyphotoframe.textdemo.FontFace;
import com.app.newcurrencyphotoframe.textdemo.FontList_Adapter;
import com.app.newcurrencyphotoframe.textdemo.GradientManager;
import com.app.newcurrencyphotoframe.textdemo.OnTouch;
import com.app.newcurrencyphotoframe.textdemo.StickerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class NewNotePhotoActivity extends Activity {
    /**
     * Typefaces shown by the font spinner, filled by TextDailog.setFontListForGrid in the same
     * order as the spinner's position switch, so index 3 is FontFace.f6.
     */
    ArrayList<Typeface> fontList;
    private StickerAdapter stickerAdaptr;
    private FontList_Adapter adapterFont;
    private Spinner spinnerFont;
    /**
     * Starting colour of the picker, opaque white; nothing here reassigns it, so the picker opens
     * on white each time.
     */
    private int currentBackgroundColor = 0xffffffff;
    /**
     * True while main_image is not mirrored; the flip button toggles it together with the Y
     * rotation.
     */
    private boolean flagForFlip = true;
    private int mWidth;
    private int mHeight;
    private Shader shader;
    private GradientManager mGradientManager;
    private int gradientType;
    private Integer stickerId;
    /**
     * Picks the gradient kind, 0 to 2, on each press of the gradient button.
     */
    private Random mRandom = new Random();
    TextView btn;
    /**
     * Last text confirmed in the dialog; the gradient button re-sets TV_Text from it.
     */
    public String str;
    private EditText ET_text;
    private StringBuilder colorList;
    /**
     * Text size for TV_Text, starting at 30 to match the seek bar's initial progress.
     */
    int textSize = 30;

    ImageView ef_original, ef1, ef2, ef3, ef4, ef5, ef6, ef7, ef8, ef9, ef10, ef11, ef12, ef13, ef14, ef15;

    LinearLayout effect_list, effect, text, stickers, save, setdata, flip, ll_frame, ll_Editlayer, ll_stickerlist, overlay_list;
    FrameLayout main_frame;
    HorizontalScrollView HL_Effact;
    HorizontalListView hl_framelist, hl_stickerlist;
    public String etData;
    private SeekBar size;
    ImageView colorpic, edittxt, dailog_close;
    TextView TV_Text, ed_done;
    RadioGroup mRG;
    FrameLayout FLText;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInter;
    /**
     * Random value from 1 to 100 set in onResume; even loads and later shows the com.facebook.ads
     * interstitial, odd the Google one.
     */
    private int number;
    ImageView main_image;
    ImageView image2;

    /**
     * Photo read from Glob.crop_Image; it stays null if reading fails.
     */
    private Bitmap bitmap;
    LinearLayout gallery;
    /**
     * Cropped render of the dialog's FLText, set by dailog_close just before addTextStickerView
     * reads it.
     */
    public Bitmap finalBitmapText;
    ArrayList<overlayModel> backgrlist;
    ArrayList<Integer> stickerList;
    /**
     * Stickers added to main_frame, in the order added; delete removes one and onTop moves one to
     * the end.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Sticker currently in edit mode, null until the first sticker is added.
     */
    private StickerView mCurrentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_note_photo);

        LinearLayout adView = (LinearLayout) findViewById(R.id.banner_container);

        Custom.google_banner(getApplication(), adView);

        bindview();

        bindEffectIcon();
    }

    /**
     * Loads the photo and wires every toolbar button. The listeners call onTouch, which its field
     * initializer has already set before onCreate runs.
     */
    private void bindview() {
        //1.main_image
        main_image = (ImageView) findViewById(R.id.main_image);
        try {
            // If reading the URI throws, the exception is only logged, bitmap stays null and
            // main_image is given a null bitmap.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Glob.crop_Image);
        } catch (IOException e) {
            e.printStackTrace();
        }
        main_image.setImageBitmap(bitmap);

        MultiTouchListener multiTouchListener = new MultiTouchListener();
        main_image.setOnTouchListener(multiTouchListener);

        //Save
        save = (LinearLayout) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the current sticker out of edit mode before main_frame is rendered, so the
                // saved image shows it as it looks outside editing.
                onTouch.removeBorder();
                VisibilityGone();
                create_Save_Image();
            }
        });

        main_frame = (FrameLayout) findViewById(R.id.main_frame);
        // A tap on main_frame that no child consumes deselects the current sticker and hides all
        // strips.
        main_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTouch.removeBorder();
                VisibilityGone();

            }
        });

        image2 = (ImageView) findViewById(R.id.image2);
        ll_frame = (LinearLayout) findViewById(R.id.ll_frame);
        hl_framelist = (HorizontalListView) findViewById(R.id.hl_framelist);

        ll_stickerlist = (LinearLayout) findViewById(R.id.ll_stickerlist);
        hl_stickerlist = (HorizontalListView) findViewById(R.id.hl_stickerlist);

        effect_list = (LinearLayout) findViewById(R.id.effect_list);
        HL_Effact = (HorizontalScrollView) findViewById(R.id.HL_Effact);

        gallery = (LinearLayout) findViewById(R.id.gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTouch.removeBorder();
                // Toggles the frame strip and hides the other two strips either way;
                // ShowDialogBackground then rebuilds the list and adapter on every press, even
                // when the strip is being hidden.
                if (ll_frame.getVisibility() == View.VISIBLE) {
                    ll_frame.setVisibility(View.GONE);
                    ll_stickerlist.setVisibility(View.GONE);
                    effect_list.setVisibility(View.GONE);
                } else {
                    ll_frame.setVisibility(View.VISIBLE);
                    ll_stickerlist.setVisibility(View.GONE);
                    effect_list.setVisibility(View.GONE);
                }
                ShowDialogBackground();
            }
        });
        //Effect
        effect = (LinearLayout) findViewById(R.id.effect);
        effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing again while the strip is shown changes nothing; it is hidden by the
                // other toolbar buttons or a tap on main_frame.
                if (effect_list.getVisibility() == View.VISIBLE) {
                } else {
                    effect_list.setVisibility(View.VISIBLE);
                    ll_stickerlist.setVisibility(View.GONE);
                    ll_frame.setVisibility(View.GONE);
                }
            }
        });
        //text
        text = (LinearLayout) findViewById(R.id.text);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTouch.removeBorder();
                VisibilityGone();
                // A new dialog is built on each press, so its views replace the ones an earlier
                // dialog stored in the activity fields.
                textdailog = new TextDailog(NewNotePhotoActivity.this);
                textdailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textdailog.setCanceledOnTouchOutside(true);
                textdailog.show();
            }
        });

        //stickers
        stickers = (LinearLayout) findViewById(R.id.stickers);
        stickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTouch.removeBorder();
                // Same toggle pattern as the frame strip; addStickerView below rebuilds the
                // sticker list and adapter on every press.
                if (ll_stickerlist.getVisibility() == View.VISIBLE) {
                    ll_stickerlist.setVisibility(View.GONE);
                    ll_frame.setVisibility(View.GONE);
                    effect_list.setVisibility(View.GONE);
                    // overlay_list is never bound from the layout
                    if (overlay_list != null) {
                        overlay_list.setVisibility(View.GONE);
                    }
                } else {
                    ll_stickerlist.setVisibility(View.VISIBLE);
                    ll_frame.setVisibility(View.GONE);
                    effect_list.setVisibility(View.GONE);
                }
                addStickerView();
            }
        });
        //flip
        flip = (LinearLayout) findViewById(R.id.flip);
        flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTouch.removeBorder();
                VisibilityGone();
                // A Y rotation of 180 mirrors the photo and 360 looks the same as 0. The first
                // press sets 180 and the flag to false, the second sets 360 and the flag back to
                // true.
                if (flagForFlip) {
                    main_image.setRotationY(180f);
                    flagForFlip = false;
                } else {
                    main_image.setRotationY(360f);
                    flagForFlip = true;
                }
            }
        });
    }

    /**
     * Hides all three strips; called before save, text entry and flip, and on a tap on main_frame.
     */
    public void VisibilityGone() {
        ll_frame.setVisibility(View.GONE);
        ll_stickerlist.setVisibility(View.GONE);
        effect_list.setVisibility(View.GONE);
    }

    /**
     * A click sets image2 to getFrame of the clicked entry. It indexes backgrlist by position, so
     * the list and the adapter must hold the same instance, which this method keeps by building
     * both together.
     */
    private void ShowDialogBackground() {
        BackgroundArrayList();
        hl_framelist.setAdapter(new OverlayAdpter(this, backgrlist));
        hl_framelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                image2.setImageResource(backgrlist.get(position).getFrame());
            }
        });
    }

    private void BackgroundArrayList() {
        // Rebuilt on each call with 12 pairs of drawables, in the order the strip shows them.
        backgrlist = new ArrayList<>();
        backgrlist.add(new overlayModel(R.drawable.th01, R.drawable.bg01));
        backgrlist.add(new overlayModel(R.drawable.th0, R.drawable.bg0));
        backgrlist.add(new overlayModel(R.drawable.th1, R.drawable.bg1));
        backgrlist.add(new overlayModel(R.drawable.th2, R.drawable.bg2));
        backgrlist.add(new overlayModel(R.drawable.th3, R.drawable.bg3));
        backgrlist.add(new overlayModel(R.drawable.th4, R.drawable.bg4));
        backgrlist.add(new overlayModel(R.drawable.th5, R.drawable.bg5));
        backgrlist.add(new overlayModel(R.drawable.th6, R.drawable.bg6));
        backgrlist.add(new overlayModel(R.drawable.th7, R.drawable.bg7));
        backgrlist.add(new overlayModel(R.drawable.th8, R.drawable.bg8));
        backgrlist.add(new overlayModel(R.drawable.th9, R.drawable.bg9));
        backgrlist.add(new overlayModel(R.drawable.th10, R.drawable.bg10));
    }

    /**
     * Each item tap creates a new StickerView, so the same sticker can be added many times.
     */
    private void addStickerView() {
        setArraylistForSticker();
        stickerAdaptr = new StickerAdapter(NewNotePhotoActivity.this, stickerList);
        hl_stickerlist.setAdapter(stickerAdaptr);
        hl_stickerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final StickerView stickerView = new StickerView(NewNotePhotoActivity.this);
                // stickerList was rebuilt just before the adapter was set, so position indexes the
                // same list the adapter shows.
                stickerId = stickerList.get(position);

                stickerView.setImageResource(stickerId);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Removing from both mViews and main_frame keeps the list in step with
                        // what is drawn.
                        mViews.remove(stickerView);
                        main_frame.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        // Moves edit mode to the tapped sticker; mCurrentView has been set by
                        // setCurrentEdit when this sticker was added.
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView stickerView) {
                        // Moves the sticker to the end of mViews. With three stickers and this one
                        // at index 0, it ends at index 2; the early return skips the move when it
                        // is already last.
                        int position = mViews.indexOf(stickerView);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        StickerView stickerTemp = (StickerView) mViews.remove(position);
                        mViews.add(mViews.size(), stickerTemp);
                    }
                });
                // The same centred MATCH_PARENT params are applied to main_frame itself and then
                // used to add the sticker, so the sticker spans the frame.
                FrameLayout.LayoutParams lay = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                lay.gravity = Gravity.CENTER;
                main_frame.setLayoutParams(lay);
                main_frame.addView(stickerView, lay);
                mViews.add(stickerView);
                setCurrentEdit(stickerView);
            }

            // The previous sticker leaves edit mode before the new one enters it, so only the
            // newest shows as selected.
            private void setCurrentEdit(StickerView stickerView) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                stickerView.setInEdit(true);
            }
        });
    }

    private void setArraylistForSticker() {
        // 16 drawables in this order; the adapter position indexes straight into it.
        stickerList = new ArrayList<>();
        stickerList.add(R.drawable.st1);
        stickerList.add(R.drawable.st2);
        stickerList.add(R.drawable.st3);
        stickerList.add(R.drawable.st4);
        stickerList.add(R.drawable.st5);
        stickerList.add(R.drawable.st6);
        stickerList.add(R.drawable.st7);
        stickerList.add(R.drawable.st8);
        stickerList.add(R.drawable.st9);
        stickerList.add(R.drawable.st05);
        stickerList.add(R.drawable.st10);
        stickerList.add(R.drawable.st11);
        stickerList.add(R.drawable.st12);
        stickerList.add(R.drawable.st13);
        stickerList.add(R.drawable.st14);
        stickerList.add(R.drawable.st15);
    }

    /**
     * Copies the typed text into str and the preview TV_Text, then empties the field so edittxt
     * reopens an empty box.
     */
    private void getDataText() {
        str = ET_text.getText().toString();
        TV_Text.setText(ET_text.getText().toString());
        ET_text.getText().clear();
    }

    /**
     * Opens a circle colour wheel starting at currentBackgroundColor. Only the ok button changes
     * the text, through ColorPickerPositiveListener; the live-selection and cancel listeners
     * ignore their events.
     */
    private void colordailog() {
        ColorPickerDialogBuilder
                .with(NewNotePhotoActivity.this)
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setOnColorSelectedListener(new NoOpColorSelectedListener())
                .setPositiveButton("ok", new ColorPickerPositiveListener())
                .setNegativeButton("cancel", new NoOpDialogClickListener())
                .showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                .build()
                .show();
    }

    private TextDailog textdailog;

    /**
     * Wraps finalBitmapText in a StickerView with the same delete, edit and bring-to-top handling
     * as image stickers, adds it full size to main_frame and makes it current. finalBitmapText has
     * to be set first, as dailog_close does.
     */
    private void addTextStickerView() {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(finalBitmapText);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                main_frame.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        main_frame.addView(stickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Takes the current sticker out of edit mode; before any sticker exists it does nothing.
     */
    class RemoveBorderTouchListener implements OnTouch {
        @Override
        public void removeBorder() {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
        }
    }

    /**
     * Set by a field initializer, so it exists before onCreate and the listeners from bindview can
     * call it at once.
     */
    OnTouch onTouch = new RemoveBorderTouchListener();

    /**
     * Each thumbnail gets the same Effects call that its click applies to main_image, so the
     * thumbnail previews the effect; ef_original pairs with applyEffectNone.
     */
    private void bindEffectIcon() {
        //1. ef_original
        ef_original = (ImageView) findViewById(R.id.ef_original);
        ef_original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffectNone(main_image);
            }
        });

        ef1 = (ImageView) findViewById(R.id.ef1);
        ef1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect1(main_image);
            }
        });

        //2. ef2
        ef2 = (ImageView) findViewById(R.id.ef2);
        ef2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect2(main_image);
            }
        });

        //3.ef3
        ef3 = (ImageView) findViewById(R.id.ef3);
        ef3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect3(main_image);
            }
        });

        //4.ef4
        ef4 = (ImageView) findViewById(R.id.ef4);
        ef4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect4(main_image);
            }
        });

        //5.ef5
        ef5 = (ImageView) findViewById(R.id.ef5);
        ef5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect5(main_image);
            }
        });

        //6.ef6
        ef6 = (ImageView) findViewById(R.id.ef6);
        ef6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect6(main_image);
            }
        });

        //7.ef7
        ef7 = (ImageView) findViewById(R.id.ef7);
        ef7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect7(main_image);
            }
        });

        //8.ef8
        ef8 = (ImageView) findViewById(R.id.ef8);
        ef8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect8(main_image);
            }
        });

        //9.ef9
        ef9 = (ImageView) findViewById(R.id.ef9);
        ef9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect9(main_image);
            }
        });

        //10.ef10
        ef10 = (ImageView) findViewById(R.id.ef10);
        ef10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect10(main_image);
            }
        });

        //11.ef11
        ef11 = (ImageView) findViewById(R.id.ef11);
        ef11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect11(main_image);
            }
        });

        //12.ef12
        ef12 = (ImageView) findViewById(R.id.ef12);
        ef12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect12(main_image);
            }
        });

        //13. ef13
        ef13 = (ImageView) findViewById(R.id.ef13);
        ef13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.applyEffect13(main_image);
            }
        });

        //14. ef14
        ef14 = (ImageView) findViewById(R.id.ef14);
        ef14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Effects.applyEffect14(main_image);
            }
        });

        //15. ef15
        ef15 = (ImageView) findViewById(R.id.ef15);
        ef15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Effects.applyEffect15(main_image);
            }
        });

        // These calls act on the thumbnail views themselves, not on main_image.
        Effects.applyEffectNone(ef_original);

        Effects.applyEffect1(ef1);

        Effects.applyEffect2(ef2);

        Effects.applyEffect3(ef3);

        Effects.applyEffect4(ef4);

        Effects.applyEffect5(ef5);

        Effects.applyEffect6(ef6);

        Effects.applyEffect7(ef7);

        Effects.applyEffect8(ef8);

        Effects.applyEffect9(ef9);

        Effects.applyEffect10(ef10);

        Effects.applyEffect11(ef11);

        Effects.applyEffect12(ef12);

        Effects.applyEffect13(ef13);

        Effects.applyEffect14(ef14);

        Effects.applyEffect15(ef15);
    }

    /**
     * Dialog for composing a text sticker. The user types in ET_text and confirms with ed_done,
     * styles TV_Text by font, size, colour, gradient and emboss, then dailog_close renders FLText
     * and adds it to main_frame as a sticker.
     */
    public class TextDailog extends Dialog {
        public TextDailog(Activity activity) {
            super(activity);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_dailog);
            // These lookups assign activity fields, so outer methods such as getDataText and
            // ColorPickerPositiveListener act on this dialog's views.
            ET_text = (EditText) findViewById(R.id.ET_text);
            ll_Editlayer = (LinearLayout) findViewById(R.id.ll_Editlayer);
            ed_done = (TextView) findViewById(R.id.ed_done);
            ed_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text keeps the edit layer open and shows an error on the field.
                    if (ET_text.getText().toString().isEmpty()) {
                        ET_text.setError("Please Enter Text");
                    } else {
                        // Hides the keyboard from the done button's window before switching to the
                        // styling layer.
                        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.hideSoftInputFromWindow(ed_done.getWindowToken(), 0);
                        ll_Editlayer.setVisibility(View.GONE);
                        // dailog_close and setdata are looked up further down this method; that
                        // works because this listener runs only on a click after onCreate has
                        // finished.
                        dailog_close.setVisibility(View.VISIBLE);
                        setdata.setVisibility(View.VISIBLE);
                        getDataText();
                    }
                }
            });
            TV_Text = (TextView) findViewById(R.id.TV_Text);
            dailog_close = (ImageView) findViewById(R.id.dailog_close);
            colorpic = (ImageView) findViewById(R.id.colorpic);
            dailog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // FLText is drawn into a bitmap and cropped to its pixels with alpha above
                    // zero; if none are drawn the crop returns null.
                    finalBitmapText = getbitmap(FLText);
                    addTextStickerView();
                    dismiss();
                }
            });
            colorpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Colouring needs text in TV_Text, which ed_done puts there.
                    if (TV_Text.getText().toString().isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_SHORT).show();
                    } else {
                        colordailog();
                    }
                }
            });
            edittxt = (ImageView) findViewById(R.id.edittxt);
            edittxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reverses ed_done's switch: the edit layer returns and the close button and
                    // styling panel are hidden.
                    ll_Editlayer.setVisibility(View.VISIBLE);
                    dailog_close.setVisibility(View.GONE);
                    setdata.setVisibility(View.GONE);
                }
            });
            btn = (TextView) findViewById(R.id.btn);
            mRG = (RadioGroup) findViewById(R.id.rg);
            FLText = (FrameLayout) findViewById(R.id.FLText);
            setdata = (LinearLayout) findViewById(R.id.setdata);
            // fontList has to be built before FontList_Adapter is made from it.
            setFontListForGrid();
            spinnerFont = (Spinner) findViewById(R.id.spinnerFont);
            adapterFont = new FontList_Adapter(NewNotePhotoActivity.this, fontList, "Font");
            spinnerFont.setAdapter(adapterFont);
            spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions follow setFontListForGrid's order; a position past 10 leaves the
                    // typeface unchanged, so both lists have to change together.
                    if (position == 0) {
                        TV_Text.setTypeface(FontFace.f3(getApplicationContext()));
                    } else if (position == 1) {
                        TV_Text.setTypeface(FontFace.f4(getApplicationContext()));
                    } else if (position == 2) {
                        TV_Text.setTypeface(FontFace.f5(getApplicationContext()));
                    } else if (position == 3) {
                        TV_Text.setTypeface(FontFace.f6(getApplicationContext()));
                    } else if (position == 4) {
                        TV_Text.setTypeface(FontFace.f16(getApplicationContext()));
                    } else if (position == 5) {
                        TV_Text.setTypeface(FontFace.f18(getApplicationContext()));
                    } else if (position == 6) {
                        TV_Text.setTypeface(FontFace.f19(getApplicationContext()));
                    } else if (position == 7) {
                        TV_Text.setTypeface(FontFace.f20(getApplicationContext()));
                    } else if (position == 8) {
                        TV_Text.setTypeface(FontFace.f24(getApplicationContext()));
                    } else if (position == 9) {
                        TV_Text.setTypeface(FontFace.f26(getApplicationContext()));
                    } else if (position == 10) {
                        TV_Text.setTypeface(FontFace.f28(getApplicationContext()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Read once while the dialog is created, before any text has been entered.
            etData = TV_Text.getText().toString();
            size = (SeekBar) findViewById(R.id.size);
            // Range 0 to 70 with 30 as the start, matching textSize's default. Each change passes
            // the progress to setTextSize in scaled pixels, so progress 45 gives 45sp and 0 gives
            // size 0.
            size.setMax(70);
            size.setProgress(30);
            size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textSize = progress;
                    TV_Text.setTextSize(textSize);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The gradient is built for TV_Text's current width and height. nextInt(3)
                    // gives 0 for linear, 1 for radial and 2 for sweep, which the else branch
                    // takes.
                    mWidth = TV_Text.getWidth();
                    mHeight = TV_Text.getHeight();
                    mGradientManager = new GradientManager(getApplicationContext(), new Point(mWidth, mHeight));
                    gradientType = mRandom.nextInt(3);
                    if (gradientType == 0) {
                        shader = mGradientManager.getRandomLinearGradient();
                        TV_Text.setText(str);
                    } else if (gradientType == 1) {
                        shader = mGradientManager.getRandomRadialGradient();
                        TV_Text.setText(str);
                    } else {
                        shader = mGradientManager.getRandomSweepGradient();
                        TV_Text.setText(str);
                    }
                    // The shader goes onto the TextView's own paint after switching it to a
                    // software layer; the colour picker's ok clears it again.
                    TV_Text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    TV_Text.getPaint().setShader(shader);
                }
            });

            mRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Normal removes any mask filter. Emboss and deboss each set an
                    // EmbossMaskFilter from a light direction, ambient level, specular exponent
                    // and blur radius, and the two choices differ in direction and specular value.
                    if (checkedId == R.id.rb_normal) {
                        TV_Text.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.rb_emboss) {
                        TV_Text.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{
                                1, 5, 1}, 0.8f, 8, 7));
                    } else if (checkedId == R.id.rb_deboss) {
                        TV_Text.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{
                                0, -1, 0.5f}, 0.8f, 13, 7));
                    }
                }
            });
        }

        /**
         * Same order as the spinner's position switch in onItemSelected.
         */
        private void setFontListForGrid() {
            fontList = new ArrayList<Typeface>();
            fontList.add(FontFace.f3(getApplicationContext()));
            fontList.add(FontFace.f4(getApplicationContext()));
            fontList.add(FontFace.f5(getApplicationContext()));
            fontList.add(FontFace.f6(getApplicationContext()));
            fontList.add(FontFace.f16(getApplicationContext()));
            fontList.add(FontFace.f18(getApplicationContext()));
            fontList.add(FontFace.f19(getApplicationContext()));
            fontList.add(FontFace.f20(getApplicationContext()));
            fontList.add(FontFace.f24(getApplicationContext()));
            fontList.add(FontFace.f26(getApplicationContext()));
            fontList.add(FontFace.f28(getApplicationContext()));
        }
    }

    /**
     * Clears any emboss or gradient first, because a shader would otherwise paint over the plain
     * colour. colorList lists every non-null colour in hex, for example -65536 gives "#FFFF0000". It
     * stays null when there are none.
     */
    class ColorPickerPositiveListener implements ColorPickerClickListener {
        @Override
        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
            colorList = null;
            TV_Text.getPaint().setMaskFilter(null);
            TV_Text.getPaint().setShader(null);
            TV_Text.setTextColor(selectedColor);
            if (allColors != null) {
                for (Integer color : allColors) {
                    if (color != null) {
                        if (colorList == null) {
                            colorList = new StringBuilder("Color List:");
                        }
                        // For an opaque colour the alpha FF sets the sign bit, so all eight digits
                        // appear; a colour with zero alpha loses its leading zeros, so 0x00FF0000
                        // gives "FF0000".
                        String hexColor = Integer.toHexString(color).toUpperCase();
                        colorList.append("\r\n#" + hexColor);
                    }
                }
            }
        }
    }

    /**
     * Ignores live changes while the wheel moves; only ok applies a colour.
     */
    class NoOpColorSelectedListener implements OnColorSelectedListener {
        @Override
        public void onColorSelected(int selectedColor) {
        }
    }

    /**
     * Cancel only closes the picker.
     */
    class NoOpDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int whichButton) {
        }
    }

    /**
     * The previous sticker leaves edit mode before the new one enters it, keeping mCurrentView
     * non-null once any sticker has been added.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its laid-out size, then crops it. The view needs
     * non-zero width and height, because Bitmap.createBitmap rejects zero sizes.
     */
    private Bitmap getbitmap(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return CropBitmapTransparency(b);
    }

    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        // The bounds start inverted, min at the size and max at -1, so the first visible pixel
        // sets all four.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1, maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // getPixel returns ARGB, so shifting by 24 and masking keeps the alpha: 0x80FF0000
                // gives 128.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // With no pixel of alpha above zero, maxX stays -1, below minX, so the result is null.
        if ((maxX < minX) || (maxY < minY)) {
            return null;
        }
        // The bounds are inclusive, hence the +1. In a 4 by 3 bitmap where only (1,1) and (2,1)
        // are visible, the crop starts at (1,1) and is 2 by 1.
        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        return bitmap;
    }

    /**
     * Renders main_frame into Glob.finalBitmap and saves it before any ad, so the file exists
     * whichever path reaches MyCreation.
     */
    private void create_Save_Image() {
        Glob.finalBitmap = getbitmap(main_frame);
        saveImage(Glob.finalBitmap);

        // Without a network no ad is shown and MyCreation opens at once.
        boolean net = Custom.isNetworkAvailable(this);
        if (net) {
            // Uses the same parity as onResume, so it checks the interstitial that was loaded; if
            // that ad isn't loaded yet MyCreation opens directly.
            if (number % 2 == 0) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    // MyCreation opens once the ad is dismissed or reports an error.
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    startActivity(new Intent(getApplicationContext(), MyCreation.class));
                }
            } else {
                if (mInter != null && mInter.isLoaded()) {
                    mInter.show();
                    // Closing the ad or a load failure opens MyCreation.
                    mInter.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            startActivity(new Intent(getApplicationContext(), MyCreation.class));
                        }

                        @Override
                        public void onAdLeftApplication() {
                        }
                    });
                } else {
                    startActivity(new Intent(getApplicationContext(), MyCreation.class));
                }
            }
        } else {
            startActivity(new Intent(getApplicationContext(), MyCreation.class));
        }
    }

    /**
     * Writes the bitmap at JPEG quality 100 to a timestamp-named file in Glob.Edit_Folder_name
     * under external storage, stores its path in Glob.shareuri and asks the media scanner to index
     * it. Any exception while writing is only logged.
     */
    private void saveImage(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        File storageDir = Environment.getExternalStorageDirectory();
        File dir = new File(storageDir.getAbsolutePath() + "/" + Glob.Edit_Folder_name);
        dir.mkdirs();
        // Two saves in the same second get the same name, and FileOutputStream then overwrites the
        // earlier file.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File newFile = new File(dir, fileName);
        File from = new File(dir, fileName);
        from.renameTo(newFile);
        String uri = "file://" + storageDir.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + fileName;
        Glob.shareuri = storageDir.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + fileName;
        Log.d("cache uri=", uri);
        OutputStream outStream;
        try {
            outStream = new FileOutputStream(newFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            // The scan broadcast makes the new file visible to gallery apps without a device
            // rescan.
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile));
            sendBroadcast(scanFileIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and starts loading the com.facebook.ads interstitial with the unit id from Custom;
     * create_Save_Image shows it only once isAdLoaded is true.
     */
    private void fb_load() {
        String inter_fb = Custom.facebook_Interstitial;
        interstitialAd = new InterstitialAd(this, inter_fb);
        interstitialAd.loadAd();
    }

    /**
     * Creates and starts loading the Google interstitial with Custom.google_Interstitial;
     * create_Save_Image shows it only once isLoaded is true.
     */
    private void google_load() {
        mInter = new com.google.android.gms.ads.InterstitialAd(this);
        mInter.setAdUnitId(Custom.google_Interstitial);
        AdRequest adRequ = new AdRequest.Builder().build();
        mInter.loadAd(adRequ);
    }

    @Override
    protected void onResume() {
        super.onResume();
        number = new Random().nextInt(100) + 1;
        if (number % 2 == 0) {
            fb_load();
        } else {
            google_load();
        }
    }
}
