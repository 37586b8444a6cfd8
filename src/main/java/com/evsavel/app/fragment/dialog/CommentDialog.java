/*
 * A dialog that shows the comment list for one item id and lets the user post a new comment.
 * onCreate inflates the layout, binds views, builds the list adapter over commentModels and calls
 * refresh. refresh requests comments through the shared ApiClient, and its success callback
 * switches between the list panel and the empty panel. clickComment posts the trimmed input and,
 * on success, clears it and calls refresh again, so the list shown always comes from the server
 * rather than from local insertion. Closing is left to the OnCloseListener passed in the
 * constructor.
 */
package com.evsavel.app.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evsavel.app.R;
import com.evsavel.app.adapter.comment.LVCommentAdapter;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.MantuMantu_comment_addRequest;
import com.quanenor.api.request.MantuMantu_comment_listRequest;
import com.quanenor.api.response.MantuMantu_comment_addResponse;
import com.quanenor.api.response.MantuMantu_comment_listResponse;
import com.quanenor.api.table.Mantu_commentTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommentDialog extends Dialog {

    private Context mContext;
    private OnCloseListener listener;

    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.tv_comment_nums)
    TextView tvCommentNums;
    @InjectView(R.id.product_detail_top_layout)
    RelativeLayout productDetailTopLayout;
    @InjectView(R.id.lv_comment)
    ListView lvComment;
    @InjectView(R.id.ll_comment_list)
    LinearLayout llCommentList;
    @InjectView(R.id.ll_no_content)
    LinearLayout llNoContent;
    @InjectView(R.id.et_comment_content)
    EditText etCommentContent;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;
    @InjectView(R.id.tv_send)
    TextView tvSend;
    public ApiClient apiClient;
    /**
     * This is the adapter's backing list, filled in place by refresh. Replacing it with a new list
     * after initData would leave the adapter showing the old one.
     */
    ArrayList<Mantu_commentTable> commentModels;
    LVCommentAdapter lvCommentAdapter;
    MantuMantu_comment_listRequest mantuMantuCommentListRequest;
    MantuMantu_comment_listResponse mantuMantuCommentListResponse;

    String mantuId;
    MantuMantu_comment_addRequest mantuMantuCommentAddRequest;
    MantuMantu_comment_addResponse mantuMantuCommentAddResponse;

    /**
     * Only stores collaborators; the views are not bound until onCreate runs on the first show.
     */
    public CommentDialog(Context context, int themeResId, ApiClient apiClient, String mantuId, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        this.apiClient = apiClient;
        this.mantuId = mantuId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_manhua_comment_fragment);
        // Must follow setContentView, since views are found in the dialog's content, and must
        // precede initData, which sets the adapter on lvComment.
        ButterKnife.inject(this);

        // Touches outside the dialog never close it, so it closes only through the back control or
        // the back key.
        setCanceledOnTouchOutside(false);
        initData();
        commentModels.clear();
        //根据漫画id获取评论列表
        refresh();
    }

    private void refresh() {
        // Each call creates and shows its own progress dialog, which the success or fail callback
        // of that same request closes.
        final MyProgressDialog myProgressDialog = new MyProgressDialog(mContext, mContext.getString(R.string.text_load));
        myProgressDialog.show();
        mantuMantuCommentListRequest = new MantuMantu_comment_listRequest();
        mantuMantuCommentListRequest.mantu_id = mantuId;
        mantuMantuCommentListRequest.pageParams = new PageParamsData();
        // Asks for a page of 100. No page number is advanced here, so comments past the first page
        // are never requested.
        mantuMantuCommentListRequest.pageParams.perPage = "100";
        apiClient.doMantuMantu_comment_list(mantuMantuCommentListRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject response) {
                // The progress dialog is dismissed here, or in the fail callback below.
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                mantuMantuCommentListResponse = new MantuMantu_comment_listResponse(response);
                if (mantuMantuCommentListResponse.data.list.size() != 0) {
                    llCommentList.setVisibility(View.VISIBLE);
                    llNoContent.setVisibility(View.GONE);
                    // Clear then addAll replaces the list rather than appending, so the refresh
                    // after a post does not duplicate earlier comments.
                    commentModels.clear();
                    commentModels.addAll(mantuMantuCommentListResponse.data.list);
                    lvCommentAdapter.notifyDataSetChanged();
                    // Scrolls to the last index, for example position 4 for 5 comments; the size
                    // check above keeps this from being -1.
                    lvComment.smoothScrollToPosition(mantuMantuCommentListResponse.data.list.size() - 1);
                } else {
                    llCommentList.setVisibility(View.GONE);
                    llNoContent.setVisibility(View.VISIBLE);
                }
                // The count comes from comment_count, not from the list size, so with 120 comments
                // the header reads 评论(120)条 while at most 100 rows are listed.
                tvCommentNums.setText("评论(" + mantuMantuCommentListResponse.data.comment_count + ")条");
            }
        }, new ApiClient.OnFailListener() {
            @Override
            public void callback(JSONObject response) {
                myProgressDialog.dismiss();
            }
        });

    }

    /**
     * Must run after injection, because lvComment is null until then.
     */
    private void initData() {
        commentModels = new ArrayList<>();
        lvCommentAdapter = new LVCommentAdapter(mContext, commentModels);
        lvComment.setAdapter(lvCommentAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Always reports confirm as true, which DialogActivity treats as a request to finish.
        listener.onClick(this, true);
    }

    @OnClick(R.id.tv_send)
    public void clickComment(){
        // The text is trimmed first, so whitespace-only input counts as empty and shows a toast
        // without sending anything.
        if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())){
            ToastView.showMessage(mContext,"请输入评论内容");
        }else {
            mantuMantuCommentAddRequest = new MantuMantu_comment_addRequest();
            mantuMantuCommentAddRequest.mantu_id = mantuId;
            // The trimmed text is sent, so "  hi  " is posted as "hi".
            mantuMantuCommentAddRequest.info = etCommentContent.getText().toString().trim();
            // Only a success listener is given, so on failure the input text stays in the field
            // and the list is not reloaded.
            apiClient.doMantuMantu_comment_add(mantuMantuCommentAddRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject result) {
                    // The input is cleared only after the server accepts the comment.
                    etCommentContent.setText("");
                    mantuMantuCommentAddResponse = new MantuMantu_comment_addResponse(result);
                    // Reloads the whole list with a new progress dialog, so the new comment
                    // appears in server order.
                    refresh();
                }
            });
        }
    }

    /**
     * Lets the host decide what closing means; confirm is the flag passed from the back control.
     */
    public interface OnCloseListener {
        public void onClick(Dialog dialog, boolean confirm);
    }
}
