package in.synevan.dealerconnect;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import in.synevan.dealerconnect.utils.Constant;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.SessionManager;
import unnamed.ToastHelper;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0002J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0014\u00a8\u0006\b", d2 = {"Lin/synevan/dealerconnect/RewardActivity;", "Landroid/support/v7/app/AppCompatActivity;", "()V", "loadRewardInfo", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_release"})
public final class RewardActivity extends AppCompatActivity {
    private HashMap viewCache;
    
    private final void loadRewardInfo() {
        String token = new SessionManager.SessionReader(this.getApplicationContext()).getToken();
        String dealercode = new SessionManager.SessionReader(this.getApplicationContext()).getDealerCode();
        SessionManager.INSTANCE.setProgressVisibility((ProgressBar)findCachedView(R.id.progress_bar_app_reward), this, true);
        ApiClient.request(this, Constant.APICallingPath.rewardpoints.getPath(), MapsKt.hashMapOf(TuplesKt.to("token", token), TuplesKt.to("dealer_code", dealercode)), new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(Constant.APIJsonResultData result) {
                try {
                    Intrinsics.checkNotNullParameter(result, "result");
                    SessionManager.INSTANCE.setProgressVisibility((ProgressBar)findCachedView(R.id.progress_bar_app_reward), RewardActivity.this, false);
                    TextView reward_point_balance = (TextView)findCachedView(R.id.reward_point_balance);
                    Intrinsics.checkNotNullExpressionValue(reward_point_balance, "reward_point_balance");
                    JSONObject data = result.getData();
                    if (data == null) {
                        Intrinsics.throwNpe();
                    }
                    reward_point_balance.setText(data.get("point_balance").toString());
                    TextView reward_point_current = (TextView)findCachedView(R.id.reward_point_current);
                    Intrinsics.checkNotNullExpressionValue(reward_point_current, "reward_point_current");
                    JSONObject data1 = result.getData();
                    if (data1 == null) {
                        Intrinsics.throwNpe();
                    }
                    reward_point_current.setText(data1.get("current_month_points").toString());
                    TextView reward_point_last = (TextView)findCachedView(R.id.reward_point_last);
                    Intrinsics.checkNotNullExpressionValue(reward_point_last, "reward_point_last");
                    JSONObject data2 = result.getData();
                    if (data2 == null) {
                        Intrinsics.throwNpe();
                    }
                    reward_point_last.setText(data2.get("last_month_points").toString());
                    TextView reward_point_earned = (TextView)findCachedView(R.id.reward_point_earned);
                    Intrinsics.checkNotNullExpressionValue(reward_point_earned, "reward_point_earned");
                    JSONObject data3 = result.getData();
                    if (data3 == null) {
                        Intrinsics.throwNpe();
                    }
                    reward_point_earned.setText(data3.get("credit_amount").toString());
                    TextView reward_point_redeemed = (TextView)findCachedView(R.id.reward_point_redeemed);
                    Intrinsics.checkNotNullExpressionValue(reward_point_redeemed, "reward_point_redeemed");
                    JSONObject data4 = result.getData();
                    if (data4 == null) {
                        Intrinsics.throwNpe();
                    }
                    reward_point_redeemed.setText(data4.get("debit_amount").toString());
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            
            @Override
            public void onFailure(boolean timeout) {
                if (timeout) {
                    SessionManager.INSTANCE.setProgressVisibility((ProgressBar)findCachedView(R.id.progress_bar_app_reward), RewardActivity.this, false);
                }
            }
            
            // Rethrows checked exceptions (e.g. JSONException) unchanged without declaring them
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
    
    // Looks views up by id once and caches them
    public android.view.View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        ((ImageButton)findCachedView(R.id.button_reward_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                onBackPressed();
            }
        });
        if (SessionManager.INSTANCE.isLoggedIn(this)) {
            loadRewardInfo();
        }
        else {
            ToastHelper.error(this, getString(R.string.message_login_first), Toast.LENGTH_LONG, true).show();
        }
    }
}
