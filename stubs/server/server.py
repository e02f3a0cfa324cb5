# A small replacement for the app's own server, which cannot be had here. Standard library only.
# Run: python3 stubs/server/server.py [port]   (default 8080, bound to 127.0.0.1)
# GET /app_link/<name>/ -> app_links.json with {base} set to this server's address,
# GET /icon.png, GET /privacy/, POST /GS/link_aadharcard_to_mobile (form app_id, device_token).
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
BASE = "http://localhost:%d" % PORT
PRIVACY = (b"<!DOCTYPE html><html><head><title>Privacy Policy</title></head><body>"
           b"<h1>Privacy Policy</h1><p>This app collects no personal data. A device id is sent "
           b"only to register for notifications.</p></body></html>")


def read(name):
    with open(os.path.join(HERE, name), "rb") as f:
        return f.read()


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body, ctype):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def reply_json(self, obj):
        self.reply(200, json.dumps(obj).encode(), "application/json")

    def do_GET(self):
        path = urlparse(self.path).path
        if re.fullmatch(r"/app_link/[^/]+/", path):
            body = read("app_links.json").decode().replace("{base}", BASE)
            self.reply(200, body.encode(), "application/json")
        elif path == "/icon.png":
            self.reply(200, read("icon.png"), "image/png")
        elif path == "/privacy/":
            self.reply(200, PRIVACY, "text/html; charset=utf-8")
        else:
            self.reply(404, b"not found", "text/plain")

    def do_POST(self):
        if urlparse(self.path).path != "/GS/link_aadharcard_to_mobile":
            return self.reply(404, b"not found", "text/plain")
        length = int(self.headers.get("Content-Length") or 0)
        form = parse_qs(self.rfile.read(length).decode())
        app_id = form.get("app_id", [""])[0]
        token = form.get("device_token", [""])[0]
        print("link_aadharcard_to_mobile: app_id=%r device_token=%r" % (app_id, token), flush=True)
        self.reply_json({"status": bool(app_id and token)})


if __name__ == "__main__":
    print("serving on %s" % BASE, flush=True)
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
