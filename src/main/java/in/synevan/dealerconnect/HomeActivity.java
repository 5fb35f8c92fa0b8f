package in.synevan.dealerconnect;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityIntents;
import unnamed.QrScanResult;
import unnamed.QrScanner;
import unnamed.SessionManager;
import unnamed.StringUtils;
import unnamed.ToastHelper;

@Metadata(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\"\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000b2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014J\b\u0010\u000f\u001a\u00020\tH\u0016J\u0012\u0010\u0010\u001a\u00020\t2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\u0010\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016H\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lin/synevan/dealerconnect/HomeActivity;", "Landroid/support/v7/app/AppCompatActivity;", "Landroid/support/design/widget/NavigationView$OnNavigationItemSelectedListener;", "()V", "batterySerialNumber", "", "qrScan", "Lcom/google/zxing/integration/android/IntentIntegrator;", "onActivityResult", "", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onNavigationItemSelected", "", "item", "Landroid/view/MenuItem;", "app_release"})
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private QrScanner qrScanner;
    private String batterySerialNumber;
    private HashMap viewCache;
    
    public static final QrScanner getQrScanner(HomeActivity activity) {
        return activity.qrScanner;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is set by button_scan, 22 by button_qr_code
        if (requestCode == 11 || requestCode == 22 || requestCode == IntentIntegrator.REQUEST_CODE) {
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        QrScanResult result = QrScanner.parseActivityResult(resultCode, data);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        batterySerialNumber = result.getContents();
        if (result.getContents() == null) {
            ToastHelper.makeText(this, getString(R.string.message_no_scan_result), Toast.LENGTH_SHORT).show();
        }
        else if (requestCode == 11) {
            startActivity(ActivityIntents.createIntent(this, SearchActivity.class, TuplesKt.to("batterySerialNo", batterySerialNumber)));
        }
        else if (requestCode == 22) {
            startActivity(ActivityIntents.createIntent(this, AddActivity.class, TuplesKt.to("batterySerialNo", batterySerialNumber)));
        }
        else {
            ToastHelper.makeText(this, getString(R.string.message_wrong_scan), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onBackPressed() {
        if (((DrawerLayout)findCachedView(R.id.drawer_layout)).isDrawerOpen(android.support.v4.view.GravityCompat.START)) {
            ((DrawerLayout)findCachedView(R.id.drawer_layout)).closeDrawer(android.support.v4.view.GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ((ImageButton)findCachedView(R.id.button_menu_home)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                DrawerLayout drawer_layout = (DrawerLayout)findViewById(R.id.drawer_layout);
                if (drawer_layout.isDrawerOpen(android.support.v4.view.GravityCompat.START)) {
                    drawer_layout.closeDrawer(android.support.v4.view.GravityCompat.START);
                } else {
                    drawer_layout.openDrawer(android.support.v4.view.GravityCompat.START);
                }
            }
        });
        CharSequence dealerCode = new SessionManager.SessionReader(this).getDealerCode();
        if (dealerCode != null && !StringUtils.isBlank(dealerCode)) {
            TextView text_title_home_dealer = (TextView)findCachedView(R.id.text_title_home_dealer);
            Intrinsics.checkNotNullExpressionValue(text_title_home_dealer, "text_title_home_dealer");
            text_title_home_dealer.setText(String.valueOf(new SessionManager.SessionReader(this).getDealerCode()));
        }
        else {
            TextView text_title_home_dealer = (TextView)findCachedView(R.id.text_title_home_dealer);
            Intrinsics.checkNotNullExpressionValue(text_title_home_dealer, "text_title_home_dealer");
            text_title_home_dealer.setVisibility(View.GONE);
        }
        View header = ((NavigationView)findCachedView(R.id.nav_view)).getHeaderView(0);
        TextView dealer_code = (TextView)header.findViewById(R.id.nav_head_dealer_code);
        Intrinsics.checkNotNullExpressionValue(dealer_code, "header.findViewById<Text\u2026.id.nav_head_dealer_code)");
        dealer_code.setText(String.valueOf(new SessionManager.SessionReader(this).getDealerCode()));
        TextView dealer_name = (TextView)header.findViewById(R.id.nav_head_dealer_name);
        Intrinsics.checkNotNullExpressionValue(dealer_name, "header.findViewById<Text\u2026.id.nav_head_dealer_name)");
        dealer_name.setText(String.valueOf(new SessionManager.SessionReader(this).getDealerName()));
        qrScanner = new QrScanner(this);
        qrScanner.setCaptureActivity(QrCodeCaptureActivity.class);
        qrScanner.setDesiredBarcodeFormats(new String[]{"QR_CODE"});
        qrScanner.setPrompt(getString(R.string.scan_prompt));
        qrScanner.setBeepEnabled(false);
        qrScanner.setOrientationLocked(true);
        ((ImageButton)findCachedView(R.id.button_scan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                qrScanner.setRequestCode(11);
                qrScanner.startScan();
            }
        });
        ((ImageButton)findCachedView(R.id.button_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                startActivity(ActivityIntents.createIntent(HomeActivity.this, SearchActivity.class));
            }
        });
        ((ImageButton)findCachedView(R.id.button_serial_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                startActivity(ActivityIntents.createIntent(HomeActivity.this, AddActivity.class));
            }
        });
        ((ImageButton)findCachedView(R.id.button_qr_code)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                qrScanner.setRequestCode(22);
                qrScanner.startScan();
            }
        });
        ((ImageButton)findCachedView(R.id.button_history)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View it) {
                startActivity(ActivityIntents.createIntent(HomeActivity.this, HistoryActivity.class));
            }
        });
        ((NavigationView)findCachedView(R.id.nav_view)).setNavigationItemSelectedListener(this);
        String dealerName = new SessionManager.SessionReader(this).getDealerName();
        ToastHelper.success(this, (dealerName == null || dealerName.length() == 0 ? SessionManager.INSTANCE.getGreeting() : SessionManager.INSTANCE.getGreeting() + ", " + dealerName), Toast.LENGTH_LONG, true).show();
    }
    
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case R.id.nav_charging_tips:
            {
                startActivity(ActivityIntents.createIntent(this, BatteryTipsActivity.class, TuplesKt.to("tips", "charging")));
                break;
            }
            case R.id.nav_maintenance_tips:
            {
                startActivity(ActivityIntents.createIntent(this, BatteryTipsActivity.class, TuplesKt.to("tips", "maintenance")));
                break;
            }
            case R.id.nav_safety_tips:
            {
                startActivity(ActivityIntents.createIntent(this, BatteryTipsActivity.class, TuplesKt.to("tips", "safety")));
                break;
            }
            case R.id.nav_testing_tips:
            {
                startActivity(ActivityIntents.createIntent(this, BatteryTipsActivity.class, TuplesKt.to("tips", "testing")));
                break;
            }
            case R.id.nav_about:
            {
                startActivity(ActivityIntents.createIntent(this, AboutActivity.class));
                break;
            }
            case R.id.nav_products:
            {
                startActivity(ActivityIntents.createIntent(this, ProductsActivity.class));
                break;
            }
            case R.id.nav_faqs:
            {
                startActivity(ActivityIntents.createIntent(this, FAQActivity.class));
                break;
            }
            case R.id.nav_replacement:
            {
                startActivity(ActivityIntents.createIntent(this, ReplaceActivity.class));
                break;
            }
            case R.id.nav_dealer_zone:
            {
                startActivity(ActivityIntents.createIntent(this, DealerZoneActivity.class));
                break;
            }
            case R.id.nav_reward_point:
            {
                startActivity(ActivityIntents.createIntent(this, RewardActivity.class));
                break;
            }
            case R.id.nav_contact:
            {
                startActivity(ActivityIntents.createIntent(this, ContactActivity.class));
                break;
            }
        }
        ((DrawerLayout)findCachedView(R.id.drawer_layout)).closeDrawer(android.support.v4.view.GravityCompat.START);
        return true;
    }
}
