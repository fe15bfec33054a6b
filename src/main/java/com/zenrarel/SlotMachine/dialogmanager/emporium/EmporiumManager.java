/*
 * Loads the emporium catalogue and hands out list adapters over it. A call to
 * checkIfEmporiumJSONFileIsPresentAndIsValid asks the server for the shop version. A changed
 * version is saved, and either outcome leads to storeConvertSyncAndPopulateEmporium, which parses
 * the local emporium.json into category, product and best-seller data, reloads the owned-items map
 * and then notifies the stored callback. While parsing, any image missing from the storage folder
 * is downloaded on an AsyncTask. When one fixed product image is present or finishes downloading,
 * the loading screen is dismissed. The adapter getters filter the parsed product list by category,
 * by best-seller id or by ownership, so prepareEmporiumObjects must have run first.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.util.FacebookConstants;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Emporium manager.
 */
public class EmporiumManager {

    private JSONObject mEmporiumJSONObject;
    /**
     * Product ids listed under "bestsellers"; this stays null until prepareEmporiumObjects has
     * run, and the adapter getters depend on it.
     */
    private int[] mBestSellersProducts;
    private String mEmporiumJSONString;
    /**
     * Both catalogue lists are replaced with new objects on each parse, so adapters built earlier
     * keep pointing at the previous lists.
     */
    private ArrayList<EmporiumCategoryListViewItem> mEmporiumCategoryListViewItemArrayList = new ArrayList<>();
    private ArrayList<EmporiumProductsListViewItem> mEmporiumItemListViewProductsArrayList = new ArrayList<>();
    /**
     * A single instance is cleared and refilled each time the my-collection adapter is built, so
     * any adapter built earlier sees the new contents.
     */
    private ArrayList<EmporiumProductsListViewItem> mEmporiumItemListViewMyCollectionArrayList = new ArrayList<>();
    private Context mContext;
    private int emporiumVersionNumber;
    /**
     * Maps a product id to the number of that product the user owns. It is reloaded from
     * UserProfile at several points rather than kept in sync by hand.
     */
    private HashMap<Integer, Integer> myCollectionsHashMap;
    private File mRoot;
    /**
     * Static, so a base folder set by any instance is visible to all. prepareEmporiumObjects reads
     * it without setting it, so getmPath must run before a parse.
     */
    static String mPath;
    static JSONObject mMyCollectionJsonResponseJSONObject;
    /**
     * Set only by checkIfEmporiumJSONFileIsPresentAndIsValid; it is used after parsing and when
     * the fixed image download finishes.
     */
    private RefreshEmporiumListInterface mRefreshEmporiumListInterface;

    /**
     * Instantiates a new Emporium manager.
     *
     * @param context the context
     */
    public EmporiumManager(Context context) {
        mContext = context;
        myCollectionsHashMap = UserProfile.getEmporiumMyCollection();
    }

    /**
     * Check if emporium json file is present and is valid.
     *
     * @param refreshEmporiumListInterface the refresh emporium list interface
     */
    public void checkIfEmporiumJSONFileIsPresentAndIsValid(RefreshEmporiumListInterface refreshEmporiumListInterface) {
        // The callback has to be stored before the request starts, because both the network
        // callbacks and the image download use it.
        mRefreshEmporiumListInterface = refreshEmporiumListInterface;
        try {
            emporiumVersionNumber = UserProfile.getEmporiumVersionNumber();
            getEmporiumVersionNumber();
        } catch (Exception e) {
            // If reading the stored version or starting the request throws, the catalogue is
            // parsed from the local file at once. This path does not call getmPath first, so it
            // relies on mPath being set already.
            try {
                prepareEmporiumObjects();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * Gets emporium version number.
     */
    public void getEmporiumVersionNumber() {
        // Only the network-error callback and the JSONObject callback act; the other callbacks do
        // nothing.
        HttpRequestResponseInterface httpRequestResponseInterface = new HttpRequestResponseInterface() {
            // On a network error the lists are built from the local emporium.json instead.
            @Override
            public void handleNetworkError(VolleyError error) {
                getmPath();
                populateEmporiumList();
            }

            @Override
            public void responseReceived(String response) {
            }

            @Override
            public void responseReceived(JSONObject jsonObject) {
                // mPath is resolved first because the parse below builds image paths from it.
                getmPath();
                try {
                    int shopversion = jsonObject.getInt("shopver");
                    // If the stored version is 3 and the server sends 4, the value 4 is saved and
                    // the catalogue is rebuilt. If both are 3, the same local rebuild happens
                    // without saving anything.
                    if (emporiumVersionNumber != shopversion) {
                        emporiumVersionNumber = shopversion;
                        UserProfile.setEmporiumVersionNumber(emporiumVersionNumber);
                        populateEmporiumListFromServer();
                    } else {
                        populateEmporiumList();
                    }
                } catch (Exception e) {
                    // A response that lacks "shopver" ends here, so nothing is parsed and the
                    // callback is never notified.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestInProgress(String message) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String friendsName) {

            }
        };
        new NetworkManagerHelper(httpRequestResponseInterface, mContext).fetchEmporiumVersion();
    }

    /**
     * Populate my collection hash map.
     */
    public void populateMyCollectionHashMap() {
        myCollectionsHashMap = UserProfile.getEmporiumMyCollection();
    }

    /**
     * Gets emporium categories list view adapter.
     *
     * @return the emporium categories list view adapter
     */
    public EmporiumCategoryListViewAdapter getEmporiumCategoriesListViewAdapter() {
        // Refreshes the static base folder so the image folder path passed to the adapter matches
        // the current storage state.
        getmPath();
        EmporiumCategoryListViewAdapter emporiumCategoryListViewAdapter = new EmporiumCategoryListViewAdapter(mContext,
                mEmporiumCategoryListViewItemArrayList, mPath + ".SlotmachineEmporiumImagesFolder/");
        return emporiumCategoryListViewAdapter;
    }

    /**
     * Gets emporium best sellers products list view adapter.
     *
     * @param goToBankInterface                          the go to bank interface
     * @param updateChipsAndCoinsinEmporiumBankInterface the update chips and coinsin emporium bank interface
     * @return the emporium best sellers list view adapter
     */
    public EmporiumProductsListViewAdapter getEmporiumBestSellersListViewAdapter(GoToBankInterface goToBankInterface,
                                                                                 UpdateChipsAndCoinsinEmporiumBankInterface updateChipsAndCoinsinEmporiumBankInterface) {
        getmPath();
        ArrayList<EmporiumProductsListViewItem> emporiumProductsListViewdArrayList = new ArrayList<>();
        // Nested matching keeps the order of the product list, not the best-seller order, and adds
        // a product once for each matching best-seller entry. Two equal ids in the best-seller
        // list would therefore give two rows.
        for (int i = 0; i < mEmporiumItemListViewProductsArrayList.size(); i++) {
            for (int j = 0; j < mBestSellersProducts.length; j++) {
                if (mEmporiumItemListViewProductsArrayList.get(i).getPid() == mBestSellersProducts[j]) {
                    emporiumProductsListViewdArrayList.add(mEmporiumItemListViewProductsArrayList.get(i));
                }
            }
        }
        EmporiumProductsListViewAdapter emporiumProductsListViewAdapter = new EmporiumProductsListViewAdapter(mContext, emporiumProductsListViewdArrayList,
                mPath + ".SlotmachineEmporiumImagesFolder/", mBestSellersProducts, myCollectionsHashMap, goToBankInterface, updateChipsAndCoinsinEmporiumBankInterface);
        return emporiumProductsListViewAdapter;
    }

    /**
     * Gets emporium products list view adapter.
     *
     * @param categoryId                                 the category id
     * @param goToBankInterface                          the go to bank interface
     * @param updateChipsAndCoinsinEmporiumBankInterface the update chips and coinsin emporium bank interface
     * @return the emporium products list view adapter
     */
    public EmporiumProductsListViewAdapter getEmporiumProductsListViewAdapter(int categoryId, GoToBankInterface goToBankInterface,
                                                                              UpdateChipsAndCoinsinEmporiumBankInterface updateChipsAndCoinsinEmporiumBankInterface) {
        getmPath();
        ArrayList<EmporiumProductsListViewItem> emporiumProductsListViewArrayList = new ArrayList<>();
        for (int i = 0; i < mEmporiumItemListViewProductsArrayList.size(); i++) {
            // categoryId is a zero-based list position, while product cids start at 1, so position
            // 0 selects cid 1.
            if (mEmporiumItemListViewProductsArrayList.get(i).getCid() == (categoryId + 1)) {
                emporiumProductsListViewArrayList.add(mEmporiumItemListViewProductsArrayList.get(i));
            }
        }
        EmporiumProductsListViewAdapter emporiumProductsListViewAdapter = new EmporiumProductsListViewAdapter(mContext, emporiumProductsListViewArrayList,
                mPath + ".SlotmachineEmporiumImagesFolder/", mBestSellersProducts, myCollectionsHashMap, goToBankInterface, updateChipsAndCoinsinEmporiumBankInterface);
        return emporiumProductsListViewAdapter;
    }


    /**
     * Gets emporium my collection list view adapter.
     *
     * @return the emporium my collection list view adapter
     */
    public EmporiumMyCollectionProdutcsListViewAdapter getEmporiumMyCollectionListViewAdapter() {
        getmPath();
        // The map is reloaded so that purchases made since the last load decide which products
        // count as owned.
        populateMyCollectionHashMap();
        mEmporiumItemListViewMyCollectionArrayList.clear();
        for (int i = 0; i < mEmporiumItemListViewProductsArrayList.size(); i++) {
            if (myCollectionsHashMap.containsKey(mEmporiumItemListViewProductsArrayList.get(i).getPid())) {
                mEmporiumItemListViewMyCollectionArrayList.add(mEmporiumItemListViewProductsArrayList.get(i));
            }
        }
        EmporiumMyCollectionProdutcsListViewAdapter emporiumMyCollectionProdutcsListViewAdapter = new EmporiumMyCollectionProdutcsListViewAdapter(mContext, mEmporiumItemListViewMyCollectionArrayList,
                mPath + ".SlotmachineEmporiumImagesFolder/", mBestSellersProducts, myCollectionsHashMap);
        return emporiumMyCollectionProdutcsListViewAdapter;
    }


    private void getmPath() {
        // Uses external storage when it is mounted and otherwise the app's internal files
        // directory. Both paths end in "Slotmachine/", and mRoot is set only in the external case.
        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isSDPresent) {
            mRoot = Environment.getExternalStorageDirectory();
            mPath = mRoot.toString() + "/Slotmachine/";
        } else {
            mPath = mContext.getFilesDir().getAbsolutePath() + "/" + "Slotmachine/";
        }
    }


    /**
     * Store convert sync and populate emporium.
     */
    public void storeConvertSyncAndPopulateEmporium() {
        try {
            // Parsing comes first and the map reload second, so the callback sees fresh data. Any
            // exception skips the callback entirely.
            prepareEmporiumObjects();
            populateMyCollectionHashMap();
            mRefreshEmporiumListInterface.checkedForEmporiumDataValidity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Populate emporium list.
     */
    public void populateEmporiumList() {
        storeConvertSyncAndPopulateEmporium();
    }

    /**
     * Populate emporium list from server.
     */
    public void populateEmporiumListFromServer() {
        // Entered when the server reports a new version. Like populateEmporiumList, it rebuilds
        // from the local emporium.json.
        storeConvertSyncAndPopulateEmporium();
    }

    public void saveImagesFromURLToDevice(final String URLString, final String path) throws IOException {

        // An existing file is never downloaded again. For the one fixed image URL, the loading
        // screen is dismissed after 200 ms on a Handler bound to the calling thread's Looper.
        if (new File(path).exists()) {
            if (URLString.equals("http://apps.example/appsimg/apps/slotmachine/slotshop/p121.jpg")) {
                final Handler handler = new Handler();
                handler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                LoadingScreenActivity.dismissLoadingActivity();
                            }
                        }, 200);
            }
        } else {
            new AsyncTask() {
                @Override
                protected String doInBackground(Object[] objects) {
                    try {
                        InputStream is = new URL(URLString).openStream();
                        OutputStream os = new FileOutputStream(path);
                        // Copies in 25000-byte chunks until read returns -1 at end of stream.
                        byte[] b = new byte[25000];
                        int length;
                        while ((length = is.read(b, 0, b.length)) >= 0) {
                            os.write(b, 0, length);
                        }
                        os.close();
                        is.close();
                        Thread.currentThread().interrupt();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Removes any partly written file so that a later parse tries the download
                        // again instead of treating the file as present.
                        new File(path).delete();
                    }
                    // The URL is logged and returned even after a failure, so onPostExecute still
                    // runs for the fixed image.
                    Log.d("Image Download", URLString);
                    return URLString;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // onPostExecute runs on the main thread. Only the fixed product image
                    // dismisses the loading screen and asks the callback to refresh the list, so
                    // it acts as a marker that the download pass has reached that image.
                    if (result.equals("http://apps.example/appsimg/apps/slotmachine/slotshop/p121.jpg")) {
                        LoadingScreenActivity.dismissLoadingActivity();
                        mRefreshEmporiumListInterface.refreshEmporiumList();
                    }
                }
            }.execute();
        }
    }

    /**
     * Gets m emporium category list view item array list.
     *
     * @return the m emporium category list view item array list
     */
    public ArrayList<EmporiumCategoryListViewItem> getmEmporiumCategoryListViewItemArrayList() {
        return mEmporiumCategoryListViewItemArrayList;
    }

    /**
     * Prepare emporium objects.
     *
     * @throws JSONException the json exception
     * @throws IOException   the io exception
     */
    public void prepareEmporiumObjects() throws JSONException, IOException {

        // A permit-all thread policy is set so that the file read below, done on the calling
        // thread, is not flagged by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mEmporiumJSONString = ParseJSONFileToString.parseJSONFileToString("emporium.json");
        mEmporiumJSONObject = new JSONObject(mEmporiumJSONString);
        // One host in the base URL is replaced by another. The result is published through the
        // static FacebookConstants.imageBaseURL and also used for the downloads below.
        String imageBaseURL = mEmporiumJSONObject.getString("imgbaseurl").replace("203.0.113.10", "apps.example");
        FacebookConstants.imageBaseURL = imageBaseURL;
        JSONArray jsonArray;
        JSONObject jsonObject;
        jsonArray = mEmporiumJSONObject.getJSONArray("categories");
        mEmporiumCategoryListViewItemArrayList = new ArrayList<>();
        mEmporiumItemListViewProductsArrayList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObject = jsonArray.getJSONObject(i);
            EmporiumCategoryListViewItem emporiumCategoryListViewItem = new EmporiumCategoryListViewItem();
            emporiumCategoryListViewItem.setCid(jsonObject.getInt("cid"));
            emporiumCategoryListViewItem.setCname(jsonObject.getString("cname"));
            emporiumCategoryListViewItem.setCimg(jsonObject.getString("cimg"));
            // The description starts empty and collects the first two product names. For products
            // A, B and C it ends as "A,B,...", for one product "A,...", and for none "...".
            emporiumCategoryListViewItem.setCdesc("");
            emporiumCategoryListViewItem.setCavailability(jsonObject.getInt("cavailability"));
            emporiumCategoryListViewItem.setCversion(jsonObject.getInt("cversion"));
            // A download is attempted only when the image name resolves inside the images folder.
            if (isInImagesFolder(mPath + ".SlotmachineEmporiumImagesFolder/", emporiumCategoryListViewItem.getCimg())) {
                saveImagesFromURLToDevice(imageBaseURL + emporiumCategoryListViewItem.getCimg(),
                        mPath + ".SlotmachineEmporiumImagesFolder/" + emporiumCategoryListViewItem.getCimg());
            }
            JSONArray jsonArray2 = jsonObject.getJSONArray("products");
            // j is declared outside the loop because its final value, the number of products in
            // the category, is stored as the count.
            int j = 0;
            for (; j < jsonArray2.length(); j++) {
                JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                EmporiumProductsListViewItem emporiumProductsListViewItem = new EmporiumProductsListViewItem();
                emporiumProductsListViewItem.setPid(jsonObject2.getInt("pid"));
                emporiumProductsListViewItem.setPname(jsonObject2.getString("pname"));
                emporiumProductsListViewItem.setCid(jsonObject2.getInt("cid"));
                emporiumProductsListViewItem.setCname(jsonObject2.getString("cname"));
                emporiumProductsListViewItem.setPrice(jsonObject2.getInt("price"));
                emporiumProductsListViewItem.setPrice_coins(jsonObject2.getInt("price_coins"));
                emporiumProductsListViewItem.setPricetag(jsonObject2.getString("pricetag"));
                emporiumProductsListViewItem.setQty_in_store(jsonObject2.getInt("qty_in_store"));
                emporiumProductsListViewItem.setQty_sold(jsonObject2.getInt("qty_sold"));
                emporiumProductsListViewItem.setDate_of_release(jsonObject2.getString("date_of_release"));
                emporiumProductsListViewItem.setPdesc(jsonObject2.getString("pdesc"));
                emporiumProductsListViewItem.setPimg(jsonObject2.getString("pimg"));
                emporiumProductsListViewItem.setPavailability(jsonObject2.getInt("pavailability"));
                emporiumProductsListViewItem.setPversion(jsonObject2.getInt("pversion"));
                if (j < 2) {
                    emporiumCategoryListViewItem.setCdesc(emporiumCategoryListViewItem.getCdesc() + jsonObject2.getString("pname") + ",");
                }
                mEmporiumItemListViewProductsArrayList.add(emporiumProductsListViewItem);
                if (isInImagesFolder(mPath + ".SlotmachineEmporiumImagesFolder/", emporiumProductsListViewItem.getPimg())) {
                    saveImagesFromURLToDevice(imageBaseURL + emporiumProductsListViewItem.getPimg(), mPath + ".SlotmachineEmporiumImagesFolder/" + emporiumProductsListViewItem.getPimg());
                }
            }
            emporiumCategoryListViewItem.setCdesc(emporiumCategoryListViewItem.getCdesc() + "...");
            mEmporiumCategoryListViewItemArrayList.add(emporiumCategoryListViewItem);
            // The count is set after the item is added; this is harmless because the list holds
            // the same object.
            emporiumCategoryListViewItem.setcNoOfProducts(j);
        }

        jsonArray = (mEmporiumJSONObject.getJSONObject("bestsellers")).getJSONArray("products");
        // The array is sized to the "bestsellers" products array, holding one pid per entry in
        // file order.
        mBestSellersProducts = new int[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObject = jsonArray.getJSONObject(i);
            mBestSellersProducts[i] = (jsonObject.getInt("pid"));
        }
    }

    /**
     * Compares canonical paths so that names like "../x.png" or absolute paths that escape the
     * folder give false. A plain name like "p1.jpg" gives true.
     */
    private static boolean isInImagesFolder(String folder, String fileName) throws IOException {
        String base = new File(folder).getCanonicalPath();
        String target = new File(folder, fileName).getCanonicalPath();
        return target.startsWith(base + File.separator);
    }

    /**
     * Update emporium my collection.
     *
     * @param itemId the item id
     */
    public void updateEmporiumMyCollection(int itemId) {
        // The map is reloaded before the increment so the stored count is the starting point.
        myCollectionsHashMap = UserProfile.getEmporiumMyCollection();
        if (myCollectionsHashMap.containsKey(itemId)) {
            // The count goes from 2 to 3 on a repeat purchase, and a first purchase starts at 1.
            myCollectionsHashMap.put(itemId, myCollectionsHashMap.get(itemId) + 1);
        } else {
            myCollectionsHashMap.put(itemId, 1);
        }
        // The updated map is saved locally first and then the purchases are sent to the server.
        UserProfile.setEmporiumMyCollection(myCollectionsHashMap);
        UserProfileManager.storeUserPurchasesToServer();
    }
}
