package com.umeng.fb;

import java.util.List;

/**
 * Stand-in for the umeng feedback sync listener: a(replies) when the conversation was sent,
 * b(replies) for new replies from the service.
 */
public interface c_2 {
	void a(List list);

	void b(List list);
}
