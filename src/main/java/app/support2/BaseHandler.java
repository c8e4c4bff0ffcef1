package app.support2;

import app.core.CoreMarker;

public abstract class BaseHandler extends BaseNode implements CoreMarker {
}
