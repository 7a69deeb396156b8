/*
 * Builds the dialog content from a layout and images in assets, fills it from a FlowWindowConfig,
 * and passes taps to a FlowWindowListener. The constructor reads msgId and caller first. It then
 * inflates the layout, finds each child by tag, wires the touch and click listeners, binds the
 * text and buttons, and paints the backgrounds. Touch handlers only change how a pressed control
 * looks and return false. The click handler then still fires and maps each view to onClose,
 * onFeedback, or onResult with the action and url stored for that button.
 */
package com.iflytek.flow.biz.flowwindow.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.flow.biz.flowwindow.data.FlowWindowConfig;
import com.iflytek.flow.biz.flowwindow.data.FlowWindowControlData;
import com.iflytek.flow.core.data.FlowSaleExtDataManager;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import unnamed.DensityUtils;
import unnamed.FlowWindowListener;
import unnamed.LogUtil;

public class FlowWindowView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener{
    private Context context;
    /**
     * Called on every click without a null check, so a listener must be supplied.
     */
    private FlowWindowListener listener;
    private ImageView iconView,closeView,feedbackView;
    private TextView titleView;
    private TextView contentView;
    private Button leftButton,rightButton;
    private RelativeLayout rootLayout,feedbackLayout;
    private LinearLayout closeLayout;
    /**
     * Set by bindContent from the button list; a button with no entry keeps 0 and null.
     */
    private int leftAction,rightAction;
    private String leftUrl,rightUrl,caller,msgId;
    private FlowWindowConfig config;
    private static final String TAG = FlowWindowView.class.getSimpleName();

    public FlowWindowView(Context context, FlowWindowListener floatWindowViewBizListener, FlowWindowConfig flowWindowConfig){
        super(context);
        this.context = context;
        listener = floatWindowViewBizListener;
        config = flowWindowConfig;
        // This must run before initViews, because bindContent reads msgId and caller.
        loadConfigFields();
        initViews();
    }

    private void loadConfigFields(){
        if(config !=null){
            msgId = config.getMsgId();
        }
        // The caller is read even without a config; bindContent uses it only for the greeting
        // prefix.
        caller = FlowSaleExtDataManager.getInstance(context.getApplicationContext()).getCaller();
    }

    private void initViews(){
        AssetManager assetManager = context.getAssets();
        LogUtil.logInfo(TAG, "加载assetes资源");
        try{
            // The layout comes from assets, not from R resources, so children are found by tag.
            // Every tag below must exist, because the fields are used without null checks.
            XmlPullParser parser = assetManager.openXmlResourceParser("assets/flowfixedwindow/flow_window_view_layout.xml");
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with this view as root attaches the layout beneath it, and returns this
            // view as root.
            View root = inflater.inflate(parser, this);
            rootLayout = (RelativeLayout)root.findViewWithTag("flow_window_view");
            iconView = (ImageView)root.findViewWithTag("flow_window_icon");
            closeView = (ImageView)root.findViewWithTag("flow_window_closed");
            feedbackView = (ImageView)root.findViewWithTag("flow_window_feedback");
            leftButton = (Button)root.findViewWithTag("flow_window_left_button");
            rightButton = (Button)root.findViewWithTag("flow_window_right_button");
            titleView = (TextView)root.findViewWithTag("flow_window_title");
            contentView = (TextView)root.findViewWithTag("flow_window_content");
            closeLayout = (LinearLayout) root.findViewWithTag("flow_window_closed_rl");
            feedbackLayout = (RelativeLayout) root.findViewWithTag("flow_window_feedback_rl");

            // Each control gets a touch listener for the pressed look and a click listener for the
            // action.
            leftButton.setOnTouchListener(this);
            rightButton.setOnTouchListener(this);
            closeLayout.setOnTouchListener(this);
            feedbackLayout.setOnTouchListener(this);
            closeLayout.setOnClickListener(this);
            feedbackLayout.setOnClickListener(this);
            closeView.setOnClickListener(this);
            feedbackView.setOnClickListener(this);
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
            // Text is bound before the backgrounds. If an asset image cannot be opened, the
            // IOException is logged and the rest of the background setup is skipped.
            bindContent();
            loadBackgrounds(assetManager);
        } catch (IOException e) {
            LogUtil.logInfo(TAG, e.toString());
            return;
        }
    }

    @Override
    public void onClick(View view) {
        // The close icon and its surrounding layout both close the dialog, and both feedback views
        // report feedback, so either tap target works.
        if(view== closeView){
            listener.onClose();
        }else if(view== leftButton){
            listener.onResult(leftAction,leftUrl,true);
        }else if(view== rightButton){
            listener.onResult(rightAction,rightUrl,false);
        }else if(view== feedbackView){
            listener.onFeedback();
        }else if(view== closeLayout){
            listener.onClose();
        }else if(view== feedbackLayout){
            listener.onFeedback();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A new rounded drawable is built on every touch event, with a 4 dp corner that matches
        // the resting backgrounds.
        GradientDrawable btnDrawableNormal = new GradientDrawable();
        btnDrawableNormal.setShape(GradientDrawable.RECTANGLE);
        // 设置圆角角度
        btnDrawableNormal.setCornerRadius(DensityUtils.dipToPx(context, 4));
        if(v == leftButton)
        {
            // Down shows a grey fill and up restores white; any other action leaves the background
            // as it is.
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                v.setBackgroundDrawable(null);
                btnDrawableNormal.setStroke(DensityUtils.dipToPx(context, 0.5f), Color.parseColor("#979797"));
                btnDrawableNormal.setColor(Color.parseColor("#F6F6F6"));
                // 设置按钮背景
                v.setBackgroundDrawable(btnDrawableNormal);
            }else if(event.ACTION_UP==event.getAction())
            {
                v.setBackgroundDrawable(null);
                btnDrawableNormal.setStroke(DensityUtils.dipToPx(context, 0.5f), Color.parseColor("#979797"));
                btnDrawableNormal.setColor(Color.parseColor("#ffffff"));
                // 设置按钮背景
                v.setBackgroundDrawable(btnDrawableNormal);
            }
        }else if(v == rightButton)
        {
            // The right button keeps an orange stroke and uses a light orange fill while pressed.
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                v.setBackgroundDrawable(null);
                btnDrawableNormal.setStroke(DensityUtils.dipToPx(context, 0.5f), Color.parseColor("#FF6F00"));
                btnDrawableNormal.setColor(Color.parseColor("#FCECE6"));
                // 设置按钮背景
                v.setBackgroundDrawable(btnDrawableNormal);
            }else if(event.ACTION_UP==event.getAction())
            {
                v.setBackgroundDrawable(null);
                btnDrawableNormal.setStroke(DensityUtils.dipToPx(context, 0.5f), Color.parseColor("#FF6F00"));
                btnDrawableNormal.setColor(Color.parseColor("#ffffff"));
                // 设置按钮背景
                v.setBackgroundDrawable(btnDrawableNormal);
            }
        }else if(v == closeLayout)
        {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // The close and feedback areas dim to half alpha while pressed and return to full
                // on up.
                v.setAlpha(0.5f);
            }else if(event.ACTION_UP==event.getAction())
            {
                v.setAlpha(1f);
            }
        }else if(v == feedbackLayout)
        {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                v.setAlpha(0.5f);
            }else if(event.ACTION_UP==event.getAction())
            {
                v.setAlpha(1f);
            }
        }
        // Returning false leaves the event unconsumed, so the click listener still runs.
        return false;
    }

    private void loadBackgrounds(AssetManager assetManager) throws IOException {
        // The bundled icon is always decoded but is shown only when the config carries no icon.
        Bitmap iconbg = BitmapFactory.decodeStream(assetManager.open("flowfixedwindow/ffw_ic_flow.png"));
        if(config!=null && config.getIcon()!=null){
            iconView.setBackgroundDrawable(new BitmapDrawable(config.getIcon()));
        }else if(iconbg!=null){
            iconView.setBackgroundDrawable(new BitmapDrawable(iconbg));
        }

        Bitmap closebg = BitmapFactory.decodeStream(assetManager.open("flowfixedwindow/ffw_pop_close.png"));
        if(closebg!=null){
            closeView.setBackgroundDrawable(new BitmapDrawable(closebg));
        }
        Bitmap feedbackBg = BitmapFactory.decodeStream(assetManager.open("flowfixedwindow/ffw_feedback.png"));
        if(feedbackBg!=null){
            feedbackView.setBackgroundDrawable(new BitmapDrawable(feedbackBg));
        }
        // The background is applied only when the decoded bitmap has a nine-patch chunk. Without
        // one, the root layout keeps no background from here.
        Bitmap flowWindowViewbg  = BitmapFactory.decodeStream(assetManager.open("flowfixedwindow/ffw_pop_bg.9.png"));
        if(flowWindowViewbg !=null){
            byte[] flowWindowViewChunk = flowWindowViewbg.getNinePatchChunk();
            if(flowWindowViewChunk!=null){
                LogUtil.logDebug(TAG, ".9图片不为空");
                // An empty Rect passes no padding from the drawable.
                NinePatchDrawable flowWindowViewPatchy = new NinePatchDrawable(flowWindowViewbg,flowWindowViewChunk,new Rect(),null);
                rootLayout.setBackgroundDrawable(flowWindowViewPatchy);
            }else {
                LogUtil.logDebug(TAG, ".9图片为空");
            }
        }


        // The resting looks match the touch-up state in onTouch: a white fill, with a grey stroke
        // on the left button and an orange stroke on the right.
        GradientDrawable btnDrawableNormalLeft = new GradientDrawable();
        btnDrawableNormalLeft.setShape(GradientDrawable.RECTANGLE);
        // 设置圆角角度
        btnDrawableNormalLeft.setCornerRadius(DensityUtils.dipToPx(context, 4));
        btnDrawableNormalLeft.setColor(Color.parseColor("#ffffffff"));
        btnDrawableNormalLeft.setStroke(DensityUtils.dipToPx(context, 0.5f), Color.parseColor("#979797"));
        leftButton.setBackgroundDrawable(btnDrawableNormalLeft);

        GradientDrawable btnDrawableNormalRight = new GradientDrawable();
        btnDrawableNormalRight.setShape(GradientDrawable.RECTANGLE);
        // 设置圆角角度
        btnDrawableNormalRight.setCornerRadius(DensityUtils.dipToPx(context, 4));
        btnDrawableNormalRight.setColor(Color.parseColor("#ffffff"));
        btnDrawableNormalRight.setStroke(DensityUtils.dipToPx(context, 0.5f), Color.parseColor("#ff6f00"));
        rightButton.setBackgroundDrawable(btnDrawableNormalRight);
    }

    private void bindContent(){
        if(config!=null){
            if(!TextUtils.isEmpty(config.getTitle())){
                titleView.setText(config.getTitle());
            }
            LogUtil.logInfo(TAG, config.getContent() +"=="+ config.getTitle());
            if(!TextUtils.isEmpty(config.getContent())){
                // Only for msgId "2" with a non-empty caller does the content start with a
                // greeting line built around the caller, followed by a newline.
                if(("2").equals(msgId) && !TextUtils.isEmpty(caller)) {
                    String callerLayout = "尊敬的" + caller + "用户\n";
                    contentView.setText(callerLayout + config.getContent());
                }else{
                    contentView.setText(config.getContent());
                }
            }

            ArrayList<FlowWindowControlData> buttonList = config.getList();
            // With a null or empty list, both buttons are hidden.
            if(buttonList == null || buttonList.size()==0){
                rightButton.setVisibility(GONE);
                leftButton.setVisibility(GONE);
            }else{
                // Entries apply in order, so later ones overwrite earlier ones: a 1003 hides the
                // left button, but a 1001 after it shows it again. Other ids are ignored, and the
                // buttons keep their inflated state.
                for (FlowWindowControlData flowWindowControlData : buttonList){
                    // 1003: only the right button, 1001: left button, 1002: right button
                    if(flowWindowControlData.getId() == 1003){
                        rightButton.setVisibility(VISIBLE);
                        leftButton.setVisibility(GONE);
                        rightButton.setText(flowWindowControlData.getText());
                        rightAction = flowWindowControlData.getAction();
                        rightUrl = flowWindowControlData.getUrl();
                    }else if(flowWindowControlData.getId() == 1001){
                        leftButton.setVisibility(VISIBLE);
                        leftButton.setText(flowWindowControlData.getText());
                        leftAction = flowWindowControlData.getAction();
                        leftUrl = flowWindowControlData.getUrl();
                    }else if(flowWindowControlData.getId() == 1002){
                        rightButton.setVisibility(VISIBLE);
                        rightButton.setText(flowWindowControlData.getText());
                        rightAction = flowWindowControlData.getAction();
                        rightUrl = flowWindowControlData.getUrl();
                    }
                }
            }
        }
    }
}
