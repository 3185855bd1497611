/*
 * Draw modifier node that caches its draw result. The first draw after invalidation runs the
 * host's onDraw setup under read observation, and every draw then calls the stored delegate.
 * Lifecycle and layout events clear the cache.
 */
package unnamed;

public final class DrawNode extends DrawingNode implements LifecycleAware, Attachable, DrawModifierNode {
   public final DrawHost host;
   public Invokable invokable;
   public boolean drawn;

   public DrawNode(DrawHost host, Invokable invokable) {
      this.host = host;
      this.invokable = invokable;
      // Registers itself with the host so the host can reach this node.
      host.drawNode = this;
   }

   /**
    * Clears both the flag and host.result, so the next draw rebuilds from scratch.
    */
   public final void invalidateDraw() {
      drawn = false;
      host.result = null;
      DrawUtils.reset(this);
   }

   @Override
   public final void onAttach() {
      invalidateDraw();
   }

   @Override
   public final void draw(DrawScope scope) {
      if (!drawn) {
         host.result = null;
         // The task must set host.result; reads made while it runs are observed for this node.
         ReadObserver.collect(this, new SwitchTask(this, host, (byte) 10));
         if (host.result == null) {
            throw Util.error("DrawResult not defined, did you forget to call onDraw?");
         }

         drawn = true;
      }

      // Runs on every draw, cached or not.
      EmojiHolder holder = host.result;
      ((Invokable) holder.delegate).invoke(scope);
   }

   @Override
   public Density getDensity() {
      return BaseModel.resolveOwner(this).density;
   }

   @Override
   public long getViewportSize() {
      return DrawUtils.toSize(BaseModel.findNodeOfType(this, 4).size);
   }

   @Override
   public LayoutDirection getLayoutDirection() {
      return BaseModel.resolveOwner(this).layoutDirection;
   }

   @Override
   public final void onLayoutChanged() {
      invalidateDraw();
   }

   @Override
   public final void onResume() {
      invalidateDraw();
   }

   /**
    * Pausing keeps the cached result; resume, stop and destroy do not.
    */
   @Override
   public final void onPause() {
   }

   @Override
   public final void onDestroy() {
      invalidateDraw();
   }

   @Override
   public final void onStop() {
      invalidateDraw();
   }
}
