/*
 * Callback contract that receives a BrandDemoFragment through onBrandDemo.
 */
package unnamed;

import com.valsavia.hising.ui.activity.brand.BrandDemoFragment;

public interface BrandDemoCallback {

	public void onBrandDemo(BrandDemoFragment fragment);
}
