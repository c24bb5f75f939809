/*
 * Glide Target base that stores the request Glide assigns and leaves the load and lifecycle
 * callbacks empty. Subclasses still supply the other Target methods, such as size lookup and
 * resource delivery.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class ResourceTarget<Z> implements Target<Z> {
   /**
    * Glide reads this back through getRequest to clear or restart the load bound to this target.
    */
   public Request request;

   @Override
   public void setRequest(@Nullable Request request) {
      this.request = request;
   }

   @Override
   @Nullable
   public Request getRequest() {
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
