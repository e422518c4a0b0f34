/*
 * List adapter for pins that interleaves native ads: every third row is a freshly built ad view,
 * and the other rows show a pin image, an HTML caption and a share button. Tapping the image opens
 * a full-screen viewer for image pins and the in-app web view on the video url for all other
 * types. Sharing writes the displayed bitmap as a JPEG into the public Downloads folder and sends
 * it with an install link through a chooser. Ad rows are tagged "isAd" so a recycled ad view is
 * never reused as a pin row.
 */
package com.ps.bhaskarrajasthan.providers.pinterest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ps.bhaskarrajasthan.R;
import com.ps.bhaskarrajasthan.providers.web.WebviewActivity;
import com.ps.bhaskarrajasthan.util.MediaActivity;
import com.ps.bhaskarrajasthan.util.WebHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PinterestAdapter extends ArrayAdapter<Pin> {

    /**
     * Kept for Picasso loads and for starting activities from the click listeners.
     */
    private Context context;
    /**
     * Screen width in dp minus 28, used as the native ad width.
     */
    private int dpWidth;


    public PinterestAdapter(Context context, List<Pin> posts) {
        super(context, 0, posts);

        this.context = context;

        //for native ads width
        //dp = (px)/density
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp; for example, 1080 px at density 3.0 is 360 dp, and
        // minus 28 gives an ad width of 332.
        dpWidth = (int) (displayMetrics.widthPixels / displayMetrics.density - 28);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        final Pin pin = getItem(position);


        // The one-based position is divisible by 3 for positions 2, 5 and 8, so the third, sixth
        // and ninth rows become ads.
        if ((position + 1) % 3 == 0) {

            // Ad rows always inflate a new view rather than reuse convertView, and a new ad
            // request is made each time the row is bound.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_pinterest_ad_layout, null);
            NativeExpressAdView adView = new NativeExpressAdView(getContext());
            adView.setAdUnitId(getContext().getString(R.string.admob_native_id));
            // Height is fixed at 450 dp, while the width follows the screen.
            adView.setAdSize(new AdSize(dpWidth, 450));
            adView.loadAd(new AdRequest.Builder().build());
            // The string tag marks the view so the pin branch never treats it as a view holder.
            convertView.setTag("isAd");

            LinearLayout adCont = convertView.findViewById(R.id.adCont_pinterest);
            adCont.addView(adView);
            return convertView;
        
        } else {

            PinterestViewHolder viewHolder;

            // A null convertView or a recycled ad view needs a fresh row layout; otherwise the tag
            // already holds the cached holder.
            if (convertView == null || convertView.getTag().equals("isAd")) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_pinterest_row, parent, false);
                viewHolder = new PinterestViewHolder();
                viewHolder.inlineImg = convertView.findViewById(R.id.photo);
                viewHolder.descriptionView = convertView.findViewById(R.id.message);
                viewHolder.shareBtn = convertView.findViewById(R.id.share);


                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PinterestViewHolder) convertView.getTag();
            }


            // Clears the recycled image before the new load; the placeholder shows until Picasso
            // delivers the pin image.
            viewHolder.inlineImg.setImageDrawable(null);
            Picasso.with(context).load(pin.imageUrl).placeholder(R.drawable.placeholder).into(viewHolder.inlineImg);

            // Listeners are reassigned on every bind because rows are recycled across pins.
            if (pin.type.equals("image")) {

                viewHolder.inlineImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MediaActivity.class);
                        intent.putExtra(MediaActivity.TYPE, MediaActivity.TYPE_IMG);
                        intent.putExtra(MediaActivity.URL, pin.imageUrl);
                        context.startActivity(intent);
                    }
                });
            } else {
                viewHolder.inlineImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra(WebviewActivity.OPEN_EXTERNAL, false);
                        intent.putExtra(WebviewActivity.URL, pin.videoUrl);
                        context.startActivity(intent);
                    }
                });
            }


            //set caption
            if (pin.caption != null) {
                // The caption is parsed as HTML and sized in sp from the shared text-size setting.
                viewHolder.descriptionView.setText(Html.fromHtml(pin.caption));
                viewHolder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, WebHelper.getTextViewFontSize(context));
            } else {
                // Cleared explicitly so a recycled row does not keep another pin's caption.
                viewHolder.descriptionView.setText("");
            }

            // A final copy lets the anonymous listener read the holder.
            final PinterestViewHolder holder = viewHolder;
            viewHolder.shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SimpleDateFormat currentDate = new SimpleDateFormat("ddMMyy");
                    Date curDate = new Date();
                    String date = currentDate.format(curDate);

                    // The name is "IMG_" followed by six ddMMyy digits and then the current epoch
                    // seconds.
                    String name = "IMG_" + date + System.currentTimeMillis() / 1000L;

                    //share image with link

                    Bitmap bmp = null;
                    // Any drawable other than a BitmapDrawable leaves bmp null, and the share then
                    // goes out without an image.
                    if (holder.inlineImg.getDrawable() instanceof BitmapDrawable)
                        bmp = ((BitmapDrawable) holder.inlineImg.getDrawable()).getBitmap();

                    Uri bmpUri = null;
                    if (bmp != null) {
                        try {
                            File file = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS), name + ".jpg");

                            // Creates the Downloads directory if it does not exist yet.
                            file.getParentFile().mkdirs();

                            FileOutputStream out = new FileOutputStream(file);
                            // Written as a JPEG at quality 100; an IOException leaves bmpUri null,
                            // so the share carries text only.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                            bmpUri = Uri.fromFile(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));

                    String text = "Install this application:";
                    // The link is the store URI prefix from resources followed by this app's
                    // package name.
                    String link = context.getString(R.string.app_store_uri) + context.getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text + " " + link);
                    // The type stays image/jpeg even when no image was written.
                    sendIntent.setType("image/jpeg");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

                    context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_header)));
                }
            });
            return convertView;
        }
    }


    /**
     * Caches a pin row's child views in the row's tag so findViewById runs only when the row is
     * inflated.
     */
    private class PinterestViewHolder {
        TextView descriptionView;
        ImageView inlineImg;
        Button shareBtn;
    }
}
