/*
 * Hosts the two-page file explorer: page 0 holds the category fragment and page 1 holds the file
 * list. The title bar and the action button follow whichever page is current; updateActionButton
 * takes that page's SelectionManager, which resetSelection and updateSelectedCount then use. Back
 * presses go to the current page's BackHandler first. The "type" and "backType" intent extras pick
 * the start page, and FileCategoryFragment reads backType to decide whether it handles certain
 * operations.
 */
package com.soltanix;

import com.prilelor.swift.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FileExplorerTabActivity extends FragmentActivity {
    ImageView actionButton;
    TextView titleText;
    ViewPager pager;
    TabPagerAdapter pagerAdapter;
    public FileListManager fileListView;
    public FileCategoryFragment categoryFragment;
    /**
     * The selection manager of the page last picked by updateActionButton; null until that first
     * runs.
     */
    SelectionManager selectionManager;
    int type = 0;
    /**
     * Read from the intent; FileCategoryFragment.onOperation declines one operation when this is
     * 1.
     */
    protected int backType = 0;

    final void resetSelection() {
        updateTitle();
        actionButton.setVisibility(View.GONE);
        selectionManager.clearSelection();
    }

    /**
     * Starts from the all-files title and overrides it only for Music, Video or Picture on page 0,
     * or for the safebox or download views on page 1.
     */
    public void updateTitle() {
        if (titleText == null || pager == null) {
            return;
        }
        titleText.setText(getResources().getString(R.string.category_all_files));
        if (pager.getCurrentItem() == 0) {
            if (categoryFragment != null && categoryFragment.categoryModel != null) {
                if (categoryFragment.categoryModel.getCurrentCategory() == FileCategory.Music) {
                    titleText.setText(getResources().getString(R.string.category_name_music));
                } else if (categoryFragment.categoryModel.getCurrentCategory() == FileCategory.Video) {
                    titleText.setText(getResources().getString(R.string.category_name_video));
                } else if (categoryFragment.categoryModel.getCurrentCategory() == FileCategory.Picture) {
                    titleText.setText(getResources().getString(R.string.category_name_picture));
                }
            }
        } else {
            if (selectionManager != null) {
                if (selectionManager.isSafeBoxView()) {
                    titleText.setText(getResources().getString(R.string.category_name_safebox));
                } else {
                    if (selectionManager.isDownloadView()) {
                        titleText.setText(getResources().getString(R.string.category_name_download));
                    }
                }
            }
        }
    }

    public void setCurrentTab(int tab) {
        if (tab == 0) {
            // Going to page 0 also resets the category to All, so the title falls back to all
            // files.
            categoryFragment.categoryModel.setCurrentCategory(FileCategory.All);
        }
        pager.setCurrentItem(tab);
        updateTitle();
    }

    public void setHeaderText(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    public void setActionButtonSelected(boolean selected) {
        actionButton.setSelected(selected);
    }

    public void updateActionButton() {
        // Uses the category fragment's manager on page 0; otherwise, or when that fragment is
        // missing, it uses the file list's manager.
        if (pager != null && pager.getCurrentItem() == 0 && categoryFragment != null) {
            selectionManager = categoryFragment.getSelectionManager();
        } else if (fileListView != null) {
            selectionManager = fileListView.getSelectionManager();
        }

        // The action button shows only while at least one item is selected.
        if (selectionManager != null && selectionManager.getSelectedCount() > 0) {
            if (actionButton != null) {
                actionButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (actionButton != null) {
                actionButton.setVisibility(View.GONE);
            }
        }
    }

    public void updateSelectedCount() {
        if (titleText != null && selectionManager != null) {
            int count = selectionManager.getSelectedCount();
            // A positive count replaces the title, e.g. 3 gives "3 Selected"; zero or no manager
            // restores the normal title.
            if (count > 0) {
                titleText.setText(String.format("%d Selected", count));
                return;
            }
        }
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        BackHandler handler = null;
        // The current page's handler gets the back press first, and the activity's default back
        // runs only when that handler returns false.
        if (pager.getCurrentItem() == 0) {
            handler = categoryFragment;
        } else {
            handler = fileListView;
        }
        if (handler != null) {
            boolean onBack = handler.onBack(backType);
            Log.d("swift", "FileExplorerTabActivity onBackPressed onBack processed:" + onBack);
            if (!onBack) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_explorerview_tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        titleText = (TextView) findViewById(R.id.category_title);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        backType = intent.getIntExtra("backType", 0);

        findViewById(R.id.action_back).setOnClickListener(
                new ExplorerBackListener(this));
        actionButton = (ImageView) findViewById(R.id.action_button);
        actionButton.setOnClickListener(new ActionButtonClickListener(this));
        pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(pagerAdapter);
        // A limit of 2 keeps both pages alive while the user swipes between them.
        pager.setOffscreenPageLimit(2);
        String action = getIntent().getAction();
        // Pick or get-content requests, the open-folder action, and types 1, 4 and 5 start on the
        // file list; everything else starts on the category page.
        if (!TextUtils.isEmpty(action)) {
            if (action.equals(Intent.ACTION_PICK)
                    || action.equals(Intent.ACTION_GET_CONTENT)
                    || action.equals("com.filiebrowser.ACTION_OPEN_FOLDER")) {
                pager.setCurrentItem(1);
            } else if (type == 1 || type == 5 || type == 4) {
                pager.setCurrentItem(1);
            } else {
                pager.setCurrentItem(0);
            }
        } else if (type == 1 || type == 5 || type == 4) {
            pager.setCurrentItem(1);
        } else {
            pager.setCurrentItem(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
