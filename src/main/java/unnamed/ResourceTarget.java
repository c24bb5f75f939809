package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class ResourceTarget<Z> implements LoadTarget<Z> {
   public LoadRequest request;

   @Override
   public void setRequest(@Nullable LoadRequest request) {
      this.request = request;
   }

   @Override
   @Nullable
   public LoadRequest getRequest() {
      return this.request;
   }

   @Override
   public void onLoadStarted(@Nullable Drawable placeholder) {
   }

   @Override
   public void onLoadFailed(@Nullable Drawable errorDrawable) {
   }

   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }

   @Override
   public void onDestroy() {
   }
}
