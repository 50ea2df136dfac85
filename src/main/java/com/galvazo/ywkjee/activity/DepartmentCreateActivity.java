/*
 * Screen that creates a company department or, when opened with the extra "from" equal to
 * "from_manage", loads, edits and deletes an existing one. onCreate binds the views, reads the API
 * token and company id from the "user" preferences and reads the id and from extras. In edit mode
 * it then fetches the record with doPostInit. Each row opens EditSActivity for one value, and
 * onActivityResult writes the returned text into both the row and a PARAM_ field. surInfo
 * validates those fields, not the row text, and doPostCreate or doPostUpdate sends them.
 * frameLayoutAnim is shown while a request runs and hidden in every callback, and leaving with
 * back always asks for confirmation through alertBack.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives AlertView's item-click and dismiss callbacks for both dialogs; onItemClick tells them
 * apart by comparing the dialog object's identity.
 */
public class DepartmentCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {
    @InjectView(R.id.textView_departmentName_right)
    TextView textViewDepartmentNameRight;
    @InjectView(R.id.textView_departmentName_input)
    TextView textViewDepartmentNameInput;
    @InjectView(R.id.relativeLayout_departmentName)
    RelativeLayout relativeLayoutDepartmentName;
    @InjectView(R.id.textView_departmentContacts_right)
    TextView textViewDepartmentContactsRight;
    @InjectView(R.id.textView_departmentContacts_input)
    TextView textViewDepartmentContactsInput;
    @InjectView(R.id.relativeLayout_departmentContacts)
    RelativeLayout relativeLayoutDepartmentContacts;
    @InjectView(R.id.textView_departmentPhone_right)
    TextView textViewDepartmentPhoneRight;
    @InjectView(R.id.textView_departmentPhone_input)
    TextView textViewDepartmentPhoneInput;
    @InjectView(R.id.relativeLayout_departmentPhone)
    RelativeLayout relativeLayoutDepartmentPhone;
    @InjectView(R.id.textView_departmentLandline_right)
    TextView textViewDepartmentLandlineRight;
    @InjectView(R.id.textView_departmentLandline_input)
    TextView textViewDepartmentLandlineInput;
    @InjectView(R.id.relativeLayout_departmentLandline)
    RelativeLayout relativeLayoutDepartmentLandline;
    @InjectView(R.id.textView_departmentFax_right)
    TextView textViewDepartmentFaxRight;
    @InjectView(R.id.textView_departmentFax_input)
    TextView textViewDepartmentFaxInput;
    @InjectView(R.id.relativeLayout_departmentFax)
    RelativeLayout relativeLayoutDepartmentFax;
    @InjectView(R.id.textView_departmentEmail_right)
    TextView textViewDepartmentEmailRight;
    @InjectView(R.id.textView_departmentEmail_input)
    TextView textViewDepartmentEmailInput;
    @InjectView(R.id.relativeLayout_departmentEmail)
    RelativeLayout relativeLayoutDepartmentEmail;
    @InjectView(R.id.relativeLayout_department_delete)
    RelativeLayout relativeLayoutDepartmentDelete;
    @InjectView(R.id.icon_delete)
    TextView iconDelete;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Values that will be sent. An empty string means not filled in. The rows then show a
     * placeholder prompt, and that prompt is never copied into these fields.
     */
    private String PARAM_NAME = "";
    private String PARAM_CONTACTS = "";
    private String PARAM_PHONE = "";
    private String PARAM_LANDLINE = "";
    private String PARAM_FAX = "";
    private String PARAM_EMAIL = "";
    /**
     * Request codes for startActivityForResult, one per field, from 1 to 6; onActivityResult uses
     * them to find which field a returned value belongs to.
     */
    private static final int POSITION_NAME = 0X000001;
    private static final int POSITION_CONTACTS = 0X000002;
    private static final int POSITION_PHONE = 0X000003;
    private static final int POSITION_LANDLINE = 0X000004;
    private static final int POSITION_FAX = 0X000005;
    private static final int POSITION_EMAIL = 0X000006;
    /**
     * Endpoint addresses, all assigned in initData before any request can start.
     */
    private String urlCreate = "";
    private String urlUpdate = "";
    private String urlEdit = "";
    private String urlDelete = "";
    /**
     * Both default to "" when the preference is missing; requests are still sent, with an
     * Authorization value of "Bearer " followed by nothing.
     */
    private String api_token="";
    private String com_id="";
    private AlertView alertBack;
    private AlertView alertDelete;
    /**
     * Both stay "" when no extras are passed. An empty from selects create mode throughout, in
     * initView, surInfo and the delete row's visibility.
     */
    private String departmentId="";
    private String from="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before inject, which finds the views in the inflated
        // layout. initData runs before initView because initView reads from and uses the injected
        // fields.
        setContentView(R.layout.activity_department_create);
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        urlCreate="https://www.recruit.example/api/v1/company_department/create";
        urlUpdate="https://www.recruit.example/api/v1/company_department/update";
        urlEdit="https://www.recruit.example/api/v1/company_department/edit";
        urlDelete="https://www.recruit.example/api/v1/company_department/delete";
        SharedPreferences sharedPreferences=getSharedPreferences("user",Context.MODE_PRIVATE);
        api_token=sharedPreferences.getString("api_token","");
        com_id=sharedPreferences.getString("com_id","");
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        if(bundle!=null){
            // The two-argument getString returns "" when the key is absent, so a missing id is
            // sent as an empty string instead of null.
            departmentId=bundle.getString("id","");
            from=bundle.getString("from","");
            Log.i("======>",from+"+abc"+departmentId);
        }
    }

    private void initView() {
        setTitle("公司部门");
        setBackIcon();
        setTitleR("保存");
        // Both dialogs report item clicks to onItemClick with the dialog itself as the first
        // argument. They are cancelable, so they can also be closed without choosing an item.
        alertBack= new AlertView("提示", "信息未保存,请确认是否退出", "取消",
                new String[]{"确定"}, null, DepartmentCreateActivity.this, AlertView.Style.Alert, this).setCancelable(
                true).setOnDismissListener(this);
        alertDelete= new AlertView("提示", "请确认是否删除该部门", "取消",
                new String[]{"确定"}, null, DepartmentCreateActivity.this, AlertView.Style.Alert, this).setCancelable(
                true).setOnDismissListener(this);
        // The font is loaded once from assets and shared by the six glyph views and the delete
        // icon, which show characters from this font instead of images.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewDepartmentNameRight.setTypeface(iconfont);
        textViewDepartmentContactsRight.setTypeface(iconfont);
        textViewDepartmentPhoneRight.setTypeface(iconfont);
        textViewDepartmentLandlineRight.setTypeface(iconfont);
        textViewDepartmentFaxRight.setTypeface(iconfont);
        textViewDepartmentEmailRight.setTypeface(iconfont);
        iconDelete.setTypeface(iconfont);
        // Consume clicks so the loading overlay blocks the views beneath it
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // In edit mode the delete row is revealed. The overlay is shown before the request, so the
        // form cannot be touched until doPostInit's callback hides it again.
        if("from_manage".equals(from)){
            relativeLayoutDepartmentDelete.setVisibility(View.VISIBLE);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInit();
        }
    }

    /**
     * Posts the department id to the edit endpoint and fills the form from the "data" object in
     * the reply. The values are also copied into the PARAM_ fields, so saving right away resends
     * the loaded record unchanged.
     */
    private void doPostInit() {
        OkHttpUtils.post().url(urlEdit)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .addParams("id",departmentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        // The overlay is hidden in both the error and the response path; otherwise
                        // the form would stay blocked.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(DepartmentCreateActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response,int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The fields are filled only when ParseJson.parse returns true for this
                        // response.
                        Boolean getJson= ParseJson.parse(DepartmentCreateActivity.this,response);
                        if(getJson){
                            try {
                                JSONObject jsonObject_data=new JSONObject(response).optJSONObject("data");
                                jsonObject_data.optString("id","");
                                String name=jsonObject_data.optString("name","");
                                String contacts=jsonObject_data.optString("contacts","");
                                String mobile=jsonObject_data.optString("mobile","");
                                String phone=jsonObject_data.optString("phone","");
                                String fax=jsonObject_data.optString("fax","");
                                String email=jsonObject_data.optString("email","");
                                // Name and contacts are copied even when empty. The other four are
                                // copied only when non-empty, so an empty mobile leaves the
                                // layout's initial text and PARAM_PHONE stays "".
                                textViewDepartmentNameInput.setText(name);
                                PARAM_NAME=name;
                                textViewDepartmentContactsInput.setText(contacts);
                                PARAM_CONTACTS=contacts;
                                if(!"".equals(mobile)) {
                                    textViewDepartmentPhoneInput.setText(mobile);
                                    PARAM_PHONE=mobile;
                                }
                                if(!"".equals(phone)) {
                                    textViewDepartmentLandlineInput.setText(phone);
                                    PARAM_LANDLINE=phone;
                                }
                                if(!"".equals(fax)) {
                                    textViewDepartmentFaxInput.setText(fax);
                                    PARAM_FAX=fax;
                                }
                                if(!"".equals(email)) {
                                    textViewDepartmentEmailInput.setText(email);
                                    PARAM_EMAIL=email;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    @Override
    public void onBackClick() {
        // super's handling runs first; the confirmation dialog is then shown in any case instead
        // of leaving directly.
        super.onBackClick();
        alertBack.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 is the first entry of the others array, which is the only button given. For
        // alertBack it closes the screen without saving; for alertDelete it shows the overlay and
        // starts the delete. Any other position only dismisses the dialog.
        if(o==alertBack){
            if(position==0) {
                finish();
            }else{
                alertBack.dismiss();
            }
        }else if(o==alertDelete){
            if(position==0){
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostDelete();
            }else{
                alertDelete.dismiss();
            }
        }
    }

    /**
     * Dismissing a dialog requires no action here.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Shared handler for the six field rows and the delete row; the overlay uses the no-argument
     * overload instead.
     */
    @OnClick({R.id.relativeLayout_departmentName, R.id.relativeLayout_departmentContacts, R.id.relativeLayout_departmentPhone, R.id.relativeLayout_departmentLandline, R.id.relativeLayout_departmentFax, R.id.relativeLayout_departmentEmail, R.id.relativeLayout_department_delete})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Each field case builds a Bundle with num, title, hint and content, then starts
        // EditSActivity using that field's request code.
        switch (view.getId()) {
            case R.id.relativeLayout_departmentName:
                bundle.putString("num","20");
                bundle.putString("title","部门名称");
                bundle.putString("hint","请输入部门名称");
                // If the row still shows its placeholder, content is "", so the editor opens
                // blank. If doPostInit had set the name to "Sales", content would be "Sales".
                if("请输入部门名称".equals(textViewDepartmentNameInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewDepartmentNameInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_NAME);
                break;
            case R.id.relativeLayout_departmentContacts:
                bundle.putString("num","20");
                bundle.putString("title","联系人");
                bundle.putString("hint","请输入联系人");
                if("请输入联系人".equals(textViewDepartmentContactsInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewDepartmentContactsInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_CONTACTS);
                break;
            case R.id.relativeLayout_departmentPhone:
                // num differs per field: 20 for name and contacts, 11 for mobile, 13 for landline
                // and fax, and 60 for email. It is always passed as a string.
                bundle.putString("num","11");
                bundle.putString("title","手机号码");
                bundle.putString("hint","请输入手机号码");
                if("请输入手机号码".equals(textViewDepartmentPhoneInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewDepartmentPhoneInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_PHONE);
                break;
            case R.id.relativeLayout_departmentLandline:
                bundle.putString("num","13");
                bundle.putString("title","座机号码");
                bundle.putString("hint","请输入座机号码");
                if("请输入座机号码".equals(textViewDepartmentLandlineInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewDepartmentLandlineInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_LANDLINE);
                break;
            case R.id.relativeLayout_departmentFax:
                bundle.putString("num","13");
                bundle.putString("title","传真号码");
                bundle.putString("hint","请输入传真号码");
                if("请输入传真号码".equals(textViewDepartmentFaxInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewDepartmentFaxInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_FAX);
                break;
            case R.id.relativeLayout_departmentEmail:
                bundle.putString("num","60");
                bundle.putString("title","电子邮件");
                bundle.putString("hint","请输入电子邮件");
                if("请输入电子邮件".equals(textViewDepartmentEmailInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",textViewDepartmentEmailInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_EMAIL);
                break;
            case R.id.relativeLayout_department_delete:
                // Nothing is deleted here; doPostDelete runs only after position 0 is chosen in
                // this dialog.
                alertDelete.show();
                break;
        }
    }

    /**
     * Posts the department id to the delete endpoint and closes the screen when ParseJson.parse
     * accepts the reply. If it does not, the overlay is hidden and the screen stays open.
     */
    private void doPostDelete() {
        OkHttpUtils.post().url(urlDelete)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .addParams("id",departmentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(DepartmentCreateActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response,int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson= ParseJson.parse(DepartmentCreateActivity.this,response);
                        if(getJson){
                            finish();
                        }
                    }
                });
    }

    /**
     * Any result that carries data is applied, whatever its resultCode. The content extra defaults
     * to "" when absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            String content=bundle.getString("content","");
            switch (requestCode) {
                case POSITION_NAME:
                    // An empty reply puts the placeholder back in the row and clears the PARAM_
                    // field. Clearing the name therefore makes surInfo reject the save even though
                    // the row shows text.
                    if("".equals(content)){
                        textViewDepartmentNameInput.setText("请输入部门名称");
                        PARAM_NAME=content;
                    }else{
                        textViewDepartmentNameInput.setText(content);
                        PARAM_NAME=content;
                    }
                    break;
                case POSITION_CONTACTS:
                    if("".equals(content)){
                        textViewDepartmentContactsInput.setText("请输入联系人");
                        PARAM_CONTACTS=content;
                    }else{
                        textViewDepartmentContactsInput.setText(content);
                        PARAM_CONTACTS=content;
                    }
                    break;
                case POSITION_PHONE:
                    if("".equals(content)){
                        textViewDepartmentPhoneInput.setText("请输入手机号码");
                        PARAM_PHONE=content;
                    }else{
                        textViewDepartmentPhoneInput.setText(content);
                        PARAM_PHONE=content;
                    }
                    break;
                case POSITION_LANDLINE:
                    if("".equals(content)){
                        textViewDepartmentLandlineInput.setText("请输入座机号码");
                        PARAM_LANDLINE=content;
                    }else{
                        textViewDepartmentLandlineInput.setText(content);
                        PARAM_LANDLINE=content;
                    }
                    break;
                case POSITION_FAX:
                    if("".equals(content)){
                        textViewDepartmentFaxInput.setText("请输入传真号码");
                        PARAM_FAX=content;
                    }else{
                        textViewDepartmentFaxInput.setText(content);
                        PARAM_FAX=content;
                    }
                    break;
                case POSITION_EMAIL:
                    if("".equals(content)){
                        textViewDepartmentEmailInput.setText("请输入电子邮件");
                        PARAM_EMAIL=content;
                    }else{
                        textViewDepartmentEmailInput.setText(content);
                        PARAM_EMAIL=content;
                    }
                    break;
            }

        }
    }


    /**
     * Intentionally empty; it only satisfies the overlay's click binding.
     */
    @OnClick(R.id.frameLayout_anim)
    public void onViewClicked() {
    }

    /**
     * The title-bar save button runs super's handling, then validation and sending.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        surInfo();
    }

    /**
     * Checks run in order: name, then contacts, then at least one of mobile or landline. The first
     * check that fails shows its toast and sends nothing. Fax and email are optional. Example:
     * name "Sales" with contacts "" gives the contacts toast, even if a phone number is filled.
     */
    private void surInfo() {
        if(!"".equals(PARAM_NAME)){
            if(!"".equals(PARAM_CONTACTS)){
                if(!"".equals(PARAM_PHONE)||!"".equals(PARAM_LANDLINE)){
                    // The overlay is shown before the request and hidden again in that request's
                    // callback.
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    // The same from flag that revealed the delete row chooses update over create.
                    if("from_manage".equals(from)){
                        doPostUpdate();
                    }else{
                        doPostCreate();
                    }
                }else{
                    Toast.makeText(DepartmentCreateActivity.this,"手机、座机至少填写一个联系方式",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(DepartmentCreateActivity.this,"请输入联系人",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(DepartmentCreateActivity.this,"请输入部门名称",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends com_id and all six fields, with empty optional ones sent as "". PARAM_PHONE goes under
     * "mobile" and PARAM_LANDLINE under "phone", the same keys doPostInit reads back.
     */
    private void doPostCreate() {
        OkHttpUtils.post().url(urlCreate)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .addParams("com_id",com_id)
                .addParams("name",PARAM_NAME)
                .addParams("contacts",PARAM_CONTACTS)
                .addParams("mobile",PARAM_PHONE)
                .addParams("phone",PARAM_LANDLINE)
                .addParams("fax",PARAM_FAX)
                .addParams("email",PARAM_EMAIL)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(DepartmentCreateActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response,int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson= ParseJson.parse(DepartmentCreateActivity.this,response);
                        if(getJson){
                            finish();
                        }
                    }
                });
    }

    /**
     * Same body as doPostCreate plus the department id, so the server knows which record to
     * change.
     */
    private void doPostUpdate() {
        OkHttpUtils.post().url(urlUpdate)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .addParams("id",departmentId)
                .addParams("com_id",com_id)
                .addParams("name",PARAM_NAME)
                .addParams("contacts",PARAM_CONTACTS)
                .addParams("mobile",PARAM_PHONE)
                .addParams("phone",PARAM_LANDLINE)
                .addParams("fax",PARAM_FAX)
                .addParams("email",PARAM_EMAIL)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(DepartmentCreateActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response,int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson= ParseJson.parse(DepartmentCreateActivity.this,response);
                        if(getJson){
                            finish();
                        }
                    }
                });
    }

    /**
     * A hardware back press on ACTION_DOWN is consumed and opens the confirmation, so the activity
     * never finishes from this key directly. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK ) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            alertBack.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
