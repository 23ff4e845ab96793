/*
 * Edits one value for a calling screen and returns it as the "Data" extra with RESULT_OK. The
 * caller's intent supplies the displayed title, a "type" (0 phone, 1 free text, 3 sex choice) and
 * the current value. initUI sets up the matching control. Text types return through the done menu
 * item, and the sex choice returns as soon as a radio button is checked. The activity closes with
 * onBackPressed after the result is set.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;

/*
*
*
* 二级页面 姓名  手机号 输入框
* */
public class SecondaryActivity extends BaseActivity {

    // 获取title显示内容
    @Bind(R.id.tv_title)
    TextView title_text;


    // 标题栏
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /*
    /
    / 当前数据
     */
    private String currentValue;

    // 编辑框
    @Bind(R.id.et_secondary_input)
    EditTextWithDelete editTextWithDelete;

    // 性别 先生女士
    @Bind(R.id.rg_rental_secondary_sex)
    RadioGroup sex;
    @Bind(R.id.rg_rental_secondary_male)
    RadioButton male;
    @Bind(R.id.rg_rental_secondary_secrecy)
    RadioButton secrecy;


    // 获取输入类型 0为电话输入
    int inputType = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_secondary;
    }


    @Override
    public void initUI() {

        // 获取启动页面传入的 标题栏
        Intent intent = getIntent();
        // The title is shown in the custom title view and also chooses the hint in case 1.
        String title = intent.getStringExtra("title");
        // 设置 actionbar 标题
        mToolbar.setTitle("");
        title_text.setText(title);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if(intent.hasExtra("type")){
            inputType = intent.getIntExtra("type", 0);
        }
        if(intent.hasExtra("currentData")){
            currentValue = intent.getStringExtra("currentData");
        }

        // 根据传入数据类型切换输入控件
        switch (inputType){
            case 0:
                // 显示手机号输入框
                editTextWithDelete.setVisibility(View.VISIBLE);
                editTextWithDelete.setInputType(InputType.TYPE_CLASS_PHONE);
                editTextWithDelete.setHint("联系人电话号码");
                // setMaxEms limits width in ems, not length; the 11-character rule is checked only
                // when done is pressed.
                editTextWithDelete.setMaxEms(11);
                editTextWithDelete.setText(currentValue);
                break;
            case 1:
                // 显示公用输入框
                editTextWithDelete.setVisibility(View.VISIBLE);
                // 输入类型 text
                editTextWithDelete.setInputType(InputType.TYPE_CLASS_TEXT);
                String hint = "";
                // Only the plate-number title gets a hint, and then the placeholder "点击输入" is
                // cleared so the field starts empty.
                if(("填写车牌号码").equals(title_text.getText().toString())){
                    hint = "填写车牌号码";
                    // 根据传入数据 判断当前 车牌号做处理
                    if("点击输入".equals(currentValue)){
                        currentValue = "";
                    }
                }
                editTextWithDelete.setHint(hint);
                editTextWithDelete.setText(currentValue);

                break;
            case 3:
                // 3 表示访客性别
                // 显示访客性别列表（RadioGroup）
                sex.setVisibility(View.VISIBLE);
                // Styles the preselected option only: "先生" highlights male, and any other value
                // highlights the second button. The checked state is not changed here.
                if(currentValue.equals("先生")){
                    male.setBackgroundResource(R.drawable.l_b);
                    secrecy.setBackgroundResource(R.drawable.r_g);
                    male.setTextColor(Color.WHITE);
                    secrecy.setTextColor(Color.parseColor("#666460"));
                }else{
                    male.setBackgroundResource(R.drawable.l_g);
                    secrecy.setBackgroundResource(R.drawable.r_b);
                    male.setTextColor(Color.parseColor("#666460"));
                    secrecy.setTextColor(Color.WHITE);
                }
                break;
        }

        // Attached for every type, but it only fires when the user checks a button.
        sex.setOnCheckedChangeListener(sexCheckListener);

    }

    /**
     * Each check restyles both buttons, then returns the choice right away without needing the
     * done menu.
     */
    private RadioGroup.OnCheckedChangeListener sexCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // 设置背景图片
            if(checkedId == male.getId()){
                male.setBackgroundResource(R.drawable.l_b);
                secrecy.setBackgroundResource(R.drawable.r_g);
                male.setTextColor(Color.WHITE);
                secrecy.setTextColor(Color.parseColor("#666460"));
            }else if(checkedId == secrecy.getId()){
                male.setBackgroundResource(R.drawable.l_g);
                secrecy.setBackgroundResource(R.drawable.r_b);
                male.setTextColor(Color.parseColor("#666460"));
                secrecy.setTextColor(Color.WHITE);
            }
            // 将数值保存并回传
            Intent intent = new Intent();
            int selectedId = sex.getCheckedRadioButtonId();
            // -1 means nothing is checked, and "先生" is sent by default.
            if (selectedId == -1) {
                intent.putExtra("Data","先生");
            } else {
                RadioButton selectedChoice = (RadioButton) findViewById(selectedId);
                assert selectedChoice != null;
                String searchTimeStr = selectedChoice.getText().toString();
                // Button text other than these two leaves the result without a "Data" extra.
                if ("先生".equals(searchTimeStr)) {
                    intent.putExtra("Data","先生");
                } else if ("女士".equals(searchTimeStr)) {
                    intent.putExtra("Data","女士");
                }

            }
            // The result is set before closing so the caller receives it.
            setResult(RESULT_OK,intent);
            onBackPressed();
        }
    };



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present。
        if(inputType != 3){
            getMenuInflater().inflate(R.menu.menu_repair_input_tel, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_input_done:
                String result = editTextWithDelete.getText().toString();
                // 若为电话 0
                if(inputType == 0){
                    // The phone number must be exactly 11 characters of any kind. For example,
                    // "1380013800" (10) shows an error and the activity stays open.
                    if(result.length() != 11){
                        editTextWithDelete.setError("手机号不正确");
                        break;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("Data",result);
                setResult(RESULT_OK,intent);
                onBackPressed();
                break;
        }
        // The superclass still runs after either item is handled.
        return super.onOptionsItemSelected(item);
    }

}
