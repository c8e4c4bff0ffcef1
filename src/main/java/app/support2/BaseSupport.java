/*
 * Package-private abstract type that joins CoreBase with CoreHandle and has an empty body.
 */
package app.support2;

import app.core.CoreBase;
import app.core.CoreHandle;

abstract class BaseSupport extends CoreBase implements CoreHandle {}
