/*
 * Runs the search screen's network queries. The constructor reads the launch intent's extras to
 * fix the search type, filters and hint, and each query maps that type to one server endpoint.
 * fuzzyQuery starts page 1 through search, which cancels any in-flight request and reports results
 * through the view's loading page. fuzzyQueryNextPage then asks for page + 1 and appends the rows.
 * keyWords, page, loading and currentRequest are shared by both paths, so a new search cancels an
 * unfinished next-page load and resets paging.
 */
package com.bradevik.common.activity.search.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.common.R;
import com.bradevik.common.activity.search.view.CommonSearchView;
import com.bradevik.common.entity.HouseSearchResult;

import response.BltResponse;

public class CommonSearchPresenterImpl extends BasePresenter<CommonSearchView> implements CommonSearchPresenter {

    /**
     * Page size sent as S by the subdistrict, contract and bill endpoints; house and repair
     * searches send no S.
     */
    private final static int PAGE_SIZE = 20;
    private int searchType;

    /**
     * Last page shown; search resets it to 1, and it advances only after a next page succeeds.
     */
    private int page = 1;
    private String keyWords;
    /**
     * True from a request's start until its observer's onComplete; fuzzyQuery reads it to skip a
     * repeat of the keyword already loading.
     */
    private boolean loading = false;
    private int zhuanzuType;
    private int tuizuType;
    /**
     * Stays 0 unless the launch intent carries the string extra "1".
     */
    private int isAll;/*1:全部*/
    /**
     * Set to -1 when the intent lacks renew_type, which leaves renew_type out of house requests; a
     * value of 4 switches type 6 to entrance 4.
     */
    private int renewType;

    /**
     * Last request started by either query path; the next search cancels it.
     */
    private BltRequest currentRequest;

    public CommonSearchPresenterImpl(CommonSearchView view) {
        super(view);
        Intent intent = getActivity().getIntent();
        zhuanzuType = intent.getIntExtra("zhuanzu_type", 0);
        tuizuType = intent.getIntExtra("tuizu_type", 0);
        // Falls back to the field's initial 0 when the extra is absent.
        searchType = intent.getIntExtra("searchType", searchType);
        // isAll is set only from the string value "1", and the extra is then removed, so later
        // reads of the same intent no longer find it.
        if (intent.hasExtra("isAll") && "1".equals(intent.getStringExtra("isAll"))) {
            isAll = 1;
            intent.removeExtra("isAll");
        }
        renewType = intent.getIntExtra("renew_type", -1);
        view.showPlaceHolder(intent.getStringExtra("placeHolder"));
        // Types 0 to 11 each get a hint; any other type throws here, before any request is built.
        switch (searchType) {
            case 0:
            case 2:
            case 4:
            case 7:
            case 11:
                view.showHint("搜索小区名/门牌号/租客姓名/手机号码");
                break;
            case 1:
            case 5:
            case 8:
                view.showHint("搜索小区名/门牌号");
                break;
            case 3:
                view.showHint("搜索小区名");
                break;
            case 6:
            case 9:
            case 10:
                view.showHint("搜索门牌号/租客姓名/手机号");
                break;
            default:
                throw new IllegalArgumentException("不支持的搜索类型");
        }
        view.setCanLoadMore(intent.getBooleanExtra("canLoadMore", false));
        // Type 3 loads at once with a null keyword and subdistrictEntered true, without waiting
        // for input.
        if (searchType == 3) {
            search(null, true);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void fuzzyQuery(String query) {
        // Blank input, including whitespace only, clears the list through showData with null
        // values instead of sending a request.
        if (query == null || query.trim().equals("")) {
            view.showData(null, null, null, false);
            view.showDataPage();
        } else if (!loading || keyWords == null || !keyWords.equals(query)) {
            search(query, false);
        }
    }

    /**
     * subdistrictEntered is passed to showData unchanged; only the constructor's type 3 load
     * passes true.
     */
    private void search(String query, boolean subdistrictEntered) {
        if (getActivity() == null) {
            return;
        }
        // Any in-flight request, including a next-page load, is cancelled before the new one
        // starts.
        if (currentRequest != null) {
            currentRequest.cancel();
        }

        keyWords = query;
        page = 1;
        BltRequest request = createRequest(query, page);
        loading = true;
        // The view is cast to LoadingPageable, so the view must implement that interface or this
        // cast fails.
        request.execute(new LoadingHttpObserver<HouseSearchResult>(((LoadingHttpObserver.LoadingPageable) view)) {
            @Override
            public void onResultOk(HouseSearchResult result) {
                super.onResultOk(result);
                // Only type 3 supplies an empty-list message; other types pass null.
                if (searchType == 3) {
                    view.showData(query, result, "好像什么都没有？", subdistrictEntered);
                } else {
                    view.showData(query, result, null, subdistrictEntered);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Clearing loading here lets fuzzyQuery send the same keyword again.
                loading = false;
            }
        });
        this.currentRequest = request;
    }


    @SuppressLint("CheckResult")
    @Override
    public void fuzzyQueryNextPage() {
        if (getActivity() == null) {
            return;
        }
        // Requests the page after the last one shown, using the keyWords that search stored.
        BltRequest request = createRequest(keyWords, page + 1);
        loading = true;
        // Unlike the observer in search, this one is not given the view; failures reach the view
        // only through loadMoreFail.
        request.execute(new BaseResultObserver<HouseSearchResult>() {
            @Override
            public void onResultOk(HouseSearchResult result) {
                view.appendData(result);
                // page advances only after the rows are appended, so a failed load asks for the
                // same page again. Example: with page 1 shown, page 2 fails, and the retry
                // requests page 2 again.
                page++;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.loadMoreFail(context.getString(R.string.net_err_and_retry));
            }

            @Override
            public void onResultNotOk(BltResponse<HouseSearchResult> resultWrapper) {
                // A server-side rejection passes the server's message to loadMoreFail.
                view.loadMoreFail(resultWrapper.getMessage());
            }
        });
        this.currentRequest = request;
    }

    @Override
    public int getType() {
        return searchType;
    }

    @Override
    public void reQuery() {
        this.fuzzyQuery(keyWords);
    }

    /**
     * Maps the search type to an endpoint and entrance. Types 0, 4 and 11 pass page -1, so their
     * house searches send P as null whatever page is asked for.
     */
    private BltRequest createRequest(String query, int page) {
        BltRequest request;
        switch (searchType) {
            case 0:
                request = createHouseRequest(1, query, -1);
                break;
            case 1:
                request = createContractRequest(query, page);
                break;
            case 2:
                request = createRepairRequest(query, page);
                break;
            case 3:
                request = createSubdistrictRequest(query, page);
                break;
            case 4:
                request = createHouseRequest(2, query, -1);
                break;
            case 5:
                request = createBillRequest(query, page, 1);
                break;
            case 6:
                // Example: renewType 4 gives entrance 4; any other value, including the default
                // -1, gives entrance 3.
                if (renewType == 4) {
                    request = createHouseRequest(4, query, page);
                } else {
                    request = createHouseRequest(3, query, page);
                }
                break;
            case 7:
                request = createHouseRequest(5, query, page);
                break;
            case 8:
                request = createBillRequest(query, page, 2);
                break;
            case 9:
                request = createHouseRequest(6, query, page);
                break;
            case 10:
                request = createHouseRequest(7, query, page);
                break;
            case 11:
                request = createHouseRequest(8, query, -1);
                break;
            default:
                throw new IllegalArgumentException("不支持的搜索类型");
        }
        return request;
    }


    /**
     * Sends only the keyword and the isAll flag.
     */
    private BltRequest createRepairRequest(String query, int page) {
        return new BltRequest.RequestStarter(getActivity())
                .post("Message/searchRepair")
                .putString("key_words", query)
                .putInt("is_all", isAll)
                .build();
    }

    private BltRequest createSubdistrictRequest(String query, int page) {
        return new BltRequest.RequestStarter(getActivity())
                .post("Housepublish/getSubdistrict")
                .putString("key_words", query)
                .putInt("P", page)
                .putInt("S", PAGE_SIZE)
                .build();
    }

    private BltRequest createContractRequest(String query, int page) {
        return new BltRequest.RequestStarter(getActivity())
                .post("Contract/searchCreateHouseList")
                .putString("key_words", query)
                .putInt("P", page)
                .putInt("S", PAGE_SIZE)
                .build();
    }

    /**
     * The entrance value here is 1 or 2.
     */
    private BltRequest createBillRequest(String query, int page, int entrance) {

        return new BltRequest.RequestStarter(getActivity())
                .post("Bill/searchCreateContractList")
                .setEntrance(entrance)
                .putString("key_words", query)
                .putInt("P", page)
                .putInt("S", PAGE_SIZE)
                .build();

    }


    /**
     * The entrance value is 1–8. A page below 0 sends P as null, and zhuanzu/tuizu types of 0 or
     * less are sent as null.
     */
    private BltRequest createHouseRequest(int entrance, String query, int page) {
        BltRequest.RequestBuilder starter = new BltRequest.RequestStarter(getActivity())
                .post("House/searchHouse")
                .setEntrance(entrance)
                .putObject("P", page > -1 ? page : null)
                .putObject("zhuanzu_type", zhuanzuType > 0 ? zhuanzuType : null)
                .putObject("tuizu_type", tuizuType > 0 ? tuizuType : null)
                .putString("key_words", query);
        // renew_type is sent only when the launch intent supplied it.
        if (renewType != -1) {
            starter.putInt("renew_type", renewType);
        }
        return starter
                .build();
    }

}
