/*
 * Shows a settings list built from two parallel arrays, one icon and one title per row, in a
 * vertical RecyclerView. A row click is dispatched by position: the first row opens
 * SubscribeActivity for a result, and the others send feedback mail, open a survey page or lead to
 * rating the app. A successful subscription result is passed back to whatever started this screen.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import priveren.netpowerapp.com.playcat.LinkOpener;
import priveren.netpowerapp.com.playcat.adapter.SettingAdapter;
import priveren.netpowerapp.com.playcat.model.SettingItem;

import com.jaeger.library.StatusBarUtil;
import com.lixiangdong.cattoy.R;

import java.util.ArrayList;
import java.util.List;

public class SettingAcivity
  extends AppCompatActivity
{
  ImageView backButton;
  /**
   * Index i of menuIcons pairs with index i of menuTitles; the loop in initMenu runs over
   * menuTitles, so menuIcons must be at least as long.
   */
  int[] menuIcons = { R.drawable.set_list_vip, R.drawable.setting_2, R.drawable.setting_3, R.drawable.setting_4 };
  String[] menuTitles = { "VIP专享服务（限时降价)", "意见反馈", "问卷调查", "好玩，点个赞" };
  RecyclerView recyclerView;
  
  private void initMenu()
  {
    List<SettingItem> items = new ArrayList<>(this.menuTitles.length);
    for (int i = 0; i < this.menuTitles.length; i++) {
      items.add(new SettingItem(this.menuTitles[i], this.menuIcons[i]));
    }
    SettingAdapter adapter = new SettingAdapter(this, items);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    this.recyclerView.setAdapter(adapter);
    this.recyclerView.setLayoutManager(layoutManager);
    adapter.setOnItemClickListener(new SettingAdapter.OnItemClickListener()
    {
      @Override
      public void onItemClick(int position)
      {
        switch (position)
        {
        // Positions outside 0..3 do nothing.
        default: 
          return;
        case 0: 
          Intent intent = new Intent(SettingAcivity.this, SubscribeActivity.class);
          // Request code 1 is the one matched in onActivityResult.
          startActivityForResult(intent, 1);
          return;
        case 1: 
          LinkOpener.sendEmail(SettingAcivity.this, "feedback@mail.example");
          return;
        case 2: 
          LinkOpener.openUrl(SettingAcivity.this, "https://www.wenjuan.in/s/SURVEY_ID/");
          return;
        case 3: 
          LinkOpener.rateApp(SettingAcivity.this);
          return;
        }
      }
    });
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK from the subscribe screen is forwarded; any other outcome leaves this
    // activity's result unset.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    // tint the status bar
    StatusBarUtil.setColor(this, getResources().getColor(R.color.stateBarColor));
    this.backButton = (ImageView) findViewById(R.id.back);
    this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    // The back icon simply finishes the activity.
    this.backButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        SettingAcivity.this.finish();
      }
    });
    initMenu();
  }
}
