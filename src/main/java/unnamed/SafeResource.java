/*
 * Wraps another Resource in a pooled holder that can defer recycling. obtain takes a holder from a
 * pool of 20 and starts it locked. recycle while locked only marks it, and unlock then does the
 * pending recycle. A real recycle recycles the wrapped resource and returns the holder to the
 * pool.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.util.Preconditions;

public final class SafeResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    public static final Pools.Pool<SafeResource<?>> POOL =
            FactoryPools.createPool(20, new FactoryPools.Factory<SafeResource<?>>() {
                @Override
                public SafeResource<?> create() {
                    return new SafeResource<>();
                }
            }
    );

    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource<Z> resource;
    public boolean isRecycled;
    public boolean locked;

    @SuppressWarnings("unchecked")
    @NonNull
    public static <Z> SafeResource<Z> obtain(Resource<Z> resource) {
        @SuppressWarnings("unchecked")
        SafeResource<Z> result = (SafeResource<Z>) Preconditions.checkNotNull(POOL.acquire());
        result.init(resource);
        return result;
    }

    public final void init(Resource<Z> resource) {
        this.isRecycled = false;
        this.locked = true;
        this.resource = resource;
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    /**
     * A second unlock for one obtain throws "Already unlocked". If recycle already ran while
     * locked, the wrapped resource is recycled now.
     */
    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!locked) {
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        if (!locked) {
            resource.recycle();
            releaseToPool();
        }
    }

    /**
     * Clearing resource before release keeps the pooled holder from holding on to the wrapped
     * resource until the next init.
     */
    public final void releaseToPool() {
        resource = null;
        POOL.release(this);
    }

    @NonNull
    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }
}
