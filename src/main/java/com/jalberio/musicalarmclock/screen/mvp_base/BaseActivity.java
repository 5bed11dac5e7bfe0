/*
 * Base activity that acts only when the subclass returns a non-negative layout id. It builds the
 * Dagger activity component, inflates the layout and binds views with ButterKnife. If a toolbar
 * view is found, it installs the toolbar as the action bar and runs the prepareActivity hook.
 * Up-button presses try parent navigation and fall back to back navigation.
 */
package com.jalberio.musicalarmclock.screen.mvp_base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberio.musicalarmclock.AlarmApplication;
import com.jalberio.musicalarmclock.DaggerCreator;
import com.jalberio.musicalarmclock.di.components.ActivityComponent;
import com.jalberio.musicalarmclock.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This binding is optional: a layout without an R.id.toolbar view leaves this field null.
     */
    @Nullable @BindView(R.id.toolbar) protected Toolbar toolbar;
    protected abstract int getMainLayout();
    public ActivityComponent mActivityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A negative layout id skips all setup, including injection. In that case
        // mActivityComponent stays null unless it is set through setActivityComponent.
        if(getMainLayout() >= 0){
            initializeInjector();
            setContentView(getMainLayout());
            // Binding must follow setContentView, because ButterKnife looks the views up in the
            // inflated layout.
            ButterKnife.bind(this);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            // This call sits inside the toolbar check, so prepareActivity and setupToolbar run
            // only when a toolbar was bound and the action bar has been set.
            prepareActivity();
            }
        }
    }

    protected void prepareActivity(){
        setupToolbar();
    }

    protected void setupToolbar(){
        // The if governs only the next call. The home-button and show-home flags are set whatever
        // hasUpNavigation returns.
        if(hasUpNavigation())
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    protected boolean hasUpNavigation(){
        return false;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }


    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public void setActivityComponent(ActivityComponent activityComponent) {
        mActivityComponent = activityComponent;
    }

    private void initializeInjector() {
        mActivityComponent = DaggerCreator.INSTANCE.createActivityComponent((AlarmApplication) getApplication(), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            try{
                NavUtils.navigateUpFromSameTask(this);
                return true;
            } catch (Exception e){
                e.printStackTrace();
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
